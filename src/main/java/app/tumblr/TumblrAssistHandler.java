/*
 * Handles UI events for the Tumblr assistant screen, with the branch chosen by the kind fixed at
 * construction. The two track kinds take the (valid, url) pair from the feed builders, then show
 * or hide a confirm button and display the url. The two tag kinds toggle a tag input field. The
 * two watcher kinds react to typed text by showing or resetting a tag switch. The confirm branches
 * read the displayed url and start CreateFeedActivity for a result. Each branch casts its argument
 * directly to the type it expects.
 */
package app.tumblr;

import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.dradedex.mrga.feature.assistant.tumblr.TumblrAssistActivity;
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;
import com.dradedex.plenary.R;

import functions.Consumer;

import strings.StringExtensions;

import kotlin.Pair;

public final class TumblrAssistHandler implements Consumer {
  /**
   * Every branch looks up its views by id on this screen.
   */
  public final TumblrAssistActivity activity;

  public static final int KIND_TRACK_FEED_ENDABLED = 0;
  public static final int KIND_CUSTOM_DOMAIN_TAG_SWITCH = 1;
  public static final int KIND_TAG_WATCHER_CUSTOM_DOMAIN = 2;
  public static final int KIND_CUSTOM_DOMAIN_BUTTON_CONFIRM = 3;
  public static final int KIND_PUBLICATION_TRACK_FEED_ENABLED = 4;
  public static final int KIND_TAG_PUBLICATION = 5;
  public static final int KIND_TAG_WATCHER_PUBLICATION = 6;
  public static final int KIND_PUBLICATION_BUTTON_CONFIRM = 7;

  /**
   * Values outside 0 to 6 all reach the default branch, which confirms the publication url.
   */
  public final int kind;

  public TumblrAssistHandler(TumblrAssistActivity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public void accept(Object o) {
    switch (kind) {
      case KIND_TRACK_FEED_ENDABLED:
        {
          // The pair's first item tells whether the inputs are valid; the second is the built url,
          // or null.
          Pair pair = (Pair) o;
          boolean enabled = (Boolean) pair.getFirst();
          String url = (String) pair.getSecond();
          if (enabled) {
            ((FloatingActionButton) activity.findViewById(R.id.fabCustomDomain)).show();
          } else {
            ((FloatingActionButton) activity.findViewById(R.id.fabCustomDomain)).hide();
          }
          TextView urlView = (TextView) activity.findViewById(R.id.tvCustomDomainUrl);
          // A null url means the inputs were invalid, so the placeholder string resource is shown.
          // The confirm branch later reads whatever text this view holds.
          if (url == null) {
            urlView.setText(R.string.tumblr_default_url);
          } else {
            urlView.setText(url);
          }
          break;
        }

      case KIND_CUSTOM_DOMAIN_TAG_SWITCH:
        {
          // GONE rather than INVISIBLE, so the hidden tag field takes no layout space.
          boolean tagEnabled = (Boolean) o;
          ((TextInputLayout) activity.findViewById(R.id.tilTagCustomDomain))
              .setVisibility(tagEnabled ? View.VISIBLE : View.GONE);
          break;
        }

      case KIND_TAG_WATCHER_CUSTOM_DOMAIN:
        {
          CharSequence domain = (CharSequence) o;
          // Same domain rule as CustomDomainFeedBuilder: non-blank and matching the web URL
          // pattern. For example, "example.org" passes and "not a url" fails.
          boolean domainValid =
              !(domain == null || StringExtensions.isBlank(domain))
                  && Patterns.WEB_URL.matcher(domain).matches();
          // The switch is unchecked before it is hidden, so a switch the user can't see never
          // stays on.
          if (domainValid) {
            ((SwitchMaterial) activity.findViewById(R.id.smTagCustomDomain)).setVisibility(View.VISIBLE);
          } else {
            ((SwitchMaterial) activity.findViewById(R.id.smTagCustomDomain)).setChecked(false);
            ((SwitchMaterial) activity.findViewById(R.id.smTagCustomDomain)).setVisibility(View.GONE);
          }
          break;
        }

      case KIND_CUSTOM_DOMAIN_BUTTON_CONFIRM:
        {
          // The url is taken from the text view, not from a pair, so it is whatever that view last
          // displayed.
          String url = ((TextView) activity.findViewById(R.id.tvCustomDomainUrl)).getText().toString();
          Intent intent = new Intent(activity, CreateFeedActivity.class);
          intent.putExtra("url", url);
          // Both confirm branches use request code 108, so the code alone can't tell their results
          // apart.
          activity.startActivityForResult(intent, 108);
          break;
        }

      case KIND_PUBLICATION_TRACK_FEED_ENABLED:
        {
          Pair pair = (Pair) o;
          boolean enabled = (Boolean) pair.getFirst();
          String url = (String) pair.getSecond();
          if (enabled) {
            ((FloatingActionButton) activity.findViewById(R.id.fabPublication)).show();
          } else {
            ((FloatingActionButton) activity.findViewById(R.id.fabPublication)).hide();
          }
          TextView urlView = (TextView) activity.findViewById(R.id.tvPublicationUrl);
          if (url == null) {
            urlView.setText(R.string.tumblr_default_url);
          } else {
            urlView.setText(url);
          }
          break;
        }

      case KIND_TAG_PUBLICATION:
        {
          boolean tagEnabled = (Boolean) o;
          ((TextInputLayout) activity.findViewById(R.id.tilTagPublication))
              .setVisibility(tagEnabled ? View.VISIBLE : View.GONE);
          break;
        }

      case KIND_TAG_WATCHER_PUBLICATION:
        {
          CharSequence publication = (CharSequence) o;
          // Unlike the custom domain branch, a publication is only checked for blankness, the same
          // rule TumblrFeedUrlBuilder applies.
          if (publication == null || StringExtensions.isBlank(publication)) {
            ((SwitchMaterial) activity.findViewById(R.id.smTagPublication)).setChecked(false);
            ((SwitchMaterial) activity.findViewById(R.id.smTagPublication)).setVisibility(View.GONE);
          } else {
            ((SwitchMaterial) activity.findViewById(R.id.smTagPublication)).setVisibility(View.VISIBLE);
          }
          break;
        }

      default:
        {
          // Serves KIND_PUBLICATION_BUTTON_CONFIRM and mirrors the custom domain confirm branch,
          // reading the publication url view instead.
          String url = ((TextView) activity.findViewById(R.id.tvPublicationUrl)).getText().toString();
          Intent intent = new Intent(activity, CreateFeedActivity.class);
          intent.putExtra("url", url);
          activity.startActivityForResult(intent, 108);
          break;
        }
    }
  }
}
