/*
 * Updates three parallel sections of the feed assistant screen, chosen by kind: publication,
 * custom domain and username. Each section takes four events in turn. A Pair of validity and URL
 * shows or hides the section's button and sets its URL text. A Boolean shows or hides its tag
 * input. A CharSequence decides whether its tag switch may appear. A Unit opens feed creation with
 * the URL text. Kinds 0 to 3 drive publication, kinds 4 to 7 drive custom domain, and kind 8 plus
 * every unlisted kind drive username.
 */
package feed.medium.assist;

import android.util.Patterns;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.dradedex.mrga.feature.assistant.medium.MediumAssistActivity;
import com.dradedex.plenary.R;

import kotlin.Pair;
import kotlin.Unit;

import runtime.Checks;

import rx.Consumer;

import text.StringExtensions;

public final class MediumAssistConsumer implements Consumer {

    // Selects which of the activity's view updates this consumer performs.
    public final int kind;
    public final MediumAssistActivity activity;

    /**
     * The kind is stored unchecked, so any value outside 0 to 8 lands in accept's default branch,
     * the username create action.
     */
    public MediumAssistConsumer(MediumAssistActivity activity, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.activity = activity;
                break;
        }
    }

    /**
     * The text branches accept a null obj and treat it as blank. The Unit branches never read obj.
     * The pair and Boolean branches fail on null.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MediumAssistActivity mediumAssistActivity = this.activity;
                Pair pair = (Pair) obj;
                int i = MediumAssistActivity.DEFAULT_TAB;
                Checks.checkParameter(mediumAssistActivity, "this$0");
                boolean booleanValue = ((Boolean) pair.getFirst()).booleanValue();
                String str = (String) pair.getSecond();
                if (booleanValue) {
                    ((FloatingActionButton) mediumAssistActivity.findViewById(R.id.fabPublication)).show();
                } else {
                    ((FloatingActionButton) mediumAssistActivity.findViewById(R.id.fabPublication)).hide();
                }
                TextView textView = (TextView) mediumAssistActivity.findViewById(R.id.tvPublicationUrl);
                // When the pair carries no URL, the text falls back to the default string, so the
                // view is always rewritten and never keeps an earlier URL.
                if (str == null) {
                    textView.setText(R.string.medium_default_url);
                    return;
                } else {
                    textView.setText(str);
                    return;
                }
            case 1:
                MediumAssistActivity mediumAssistActivity2 = this.activity;
                Boolean bool = (Boolean) obj;
                int i2 = MediumAssistActivity.DEFAULT_TAB;
                Checks.checkParameter(mediumAssistActivity2, "this$0");
                // A null Boolean fails this check. True makes the tag input VISIBLE (0), and false
                // makes it GONE (8), so it takes no space.
                Checks.checkExpression(bool, "it");
                ((TextInputLayout) mediumAssistActivity2.findViewById(R.id.tilTagPublication)).setVisibility(bool.booleanValue() ? 0 : 8);
                return;
            case 2:
                MediumAssistActivity mediumAssistActivity3 = this.activity;
                CharSequence charSequence = (CharSequence) obj;
                int i3 = MediumAssistActivity.DEFAULT_TAB;
                Checks.checkParameter(mediumAssistActivity3, "this$0");
                // The switch is unchecked before it is hidden, so a hidden switch never stays on.
                if (charSequence == null || StringExtensions.isBlank(charSequence)) {
                    ((SwitchMaterial) mediumAssistActivity3.findViewById(R.id.smTagPublication)).setChecked(false);
                    ((SwitchMaterial) mediumAssistActivity3.findViewById(R.id.smTagPublication)).setVisibility(8);
                    return;
                } else {
                    ((SwitchMaterial) mediumAssistActivity3.findViewById(R.id.smTagPublication)).setVisibility(0);
                    return;
                }
            case 3:
                MediumAssistActivity mediumAssistActivity4 = this.activity;
                Unit unit = (Unit) obj;
                int i4 = MediumAssistActivity.DEFAULT_TAB;
                Checks.checkParameter(mediumAssistActivity4, "this$0");
                // The URL is read back from the view, so this passes whatever the view shows,
                // including the default string when the last pair had no URL.
                mediumAssistActivity4.openCreateFeed(((TextView) mediumAssistActivity4.findViewById(R.id.tvPublicationUrl)).getText().toString());
                return;
            case 4:
                MediumAssistActivity mediumAssistActivity5 = this.activity;
                Pair pair2 = (Pair) obj;
                int i5 = MediumAssistActivity.DEFAULT_TAB;
                Checks.checkParameter(mediumAssistActivity5, "this$0");
                boolean booleanValue2 = ((Boolean) pair2.getFirst()).booleanValue();
                String str2 = (String) pair2.getSecond();
                if (booleanValue2) {
                    ((FloatingActionButton) mediumAssistActivity5.findViewById(R.id.fabCustomDomain)).show();
                } else {
                    ((FloatingActionButton) mediumAssistActivity5.findViewById(R.id.fabCustomDomain)).hide();
                }
                // The custom-domain view follows the same display rule as the publication section.
                TextView textView2 = (TextView) mediumAssistActivity5.findViewById(R.id.tvCustomDomainUrl);
                if (str2 == null) {
                    textView2.setText(R.string.medium_default_url);
                    return;
                } else {
                    textView2.setText(str2);
                    return;
                }
            case 5:
                MediumAssistActivity mediumAssistActivity6 = this.activity;
                Boolean bool2 = (Boolean) obj;
                int i6 = MediumAssistActivity.DEFAULT_TAB;
                Checks.checkParameter(mediumAssistActivity6, "this$0");
                // As in the publication section, null fails this check and false means GONE.
                Checks.checkExpression(bool2, "it");
                ((TextInputLayout) mediumAssistActivity6.findViewById(R.id.tilTagCustomDomain)).setVisibility(bool2.booleanValue() ? 0 : 8);
                return;
            case 6:
                MediumAssistActivity mediumAssistActivity7 = this.activity;
                CharSequence charSequence2 = (CharSequence) obj;
                int i7 = MediumAssistActivity.DEFAULT_TAB;
                Checks.checkParameter(mediumAssistActivity7, "this$0");
                // Blank input short-circuits, so the matcher never sees null. For example,
                // blog.example.com matches Patterns.WEB_URL and shows the switch, while my blog,
                // with its space, does not.
                boolean blank = charSequence2 == null || StringExtensions.isBlank(charSequence2);
                boolean invalid = blank || !Patterns.WEB_URL.matcher(charSequence2).matches();
                // As with the publication switch, it is unchecked before it is hidden.
                if (invalid) {
                    ((SwitchMaterial) mediumAssistActivity7.findViewById(R.id.smTagCustomDomain)).setChecked(false);
                    ((SwitchMaterial) mediumAssistActivity7.findViewById(R.id.smTagCustomDomain)).setVisibility(8);
                    return;
                } else {
                    ((SwitchMaterial) mediumAssistActivity7.findViewById(R.id.smTagCustomDomain)).setVisibility(0);
                    return;
                }
            case 7:
                MediumAssistActivity mediumAssistActivity8 = this.activity;
                Unit unit2 = (Unit) obj;
                int i8 = MediumAssistActivity.DEFAULT_TAB;
                Checks.checkParameter(mediumAssistActivity8, "this$0");
                // This reads the custom-domain URL view and falls back the same way as the
                // publication action.
                mediumAssistActivity8.openCreateFeed(((TextView) mediumAssistActivity8.findViewById(R.id.tvCustomDomainUrl)).getText().toString());
                return;
            case 8:
                MediumAssistActivity mediumAssistActivity9 = this.activity;
                Pair pair3 = (Pair) obj;
                int i9 = MediumAssistActivity.DEFAULT_TAB;
                Checks.checkParameter(mediumAssistActivity9, "this$0");
                boolean booleanValue3 = ((Boolean) pair3.getFirst()).booleanValue();
                String str3 = (String) pair3.getSecond();
                if (booleanValue3) {
                    ((FloatingActionButton) mediumAssistActivity9.findViewById(R.id.fabUsername)).show();
                } else {
                    ((FloatingActionButton) mediumAssistActivity9.findViewById(R.id.fabUsername)).hide();
                }
                // The username section repeats the same URL display rule.
                TextView textView3 = (TextView) mediumAssistActivity9.findViewById(R.id.tvUsernameUrl);
                if (str3 == null) {
                    textView3.setText(R.string.medium_default_url);
                    return;
                } else {
                    textView3.setText(str3);
                    return;
                }
            default:
                MediumAssistActivity mediumAssistActivity10 = this.activity;
                Unit unit3 = (Unit) obj;
                int i10 = MediumAssistActivity.DEFAULT_TAB;
                Checks.checkParameter(mediumAssistActivity10, "this$0");
                // The default branch serves kind 9 and any other unlisted kind, opening creation
                // with the username URL text.
                mediumAssistActivity10.openCreateFeed(((TextView) mediumAssistActivity10.findViewById(R.id.tvUsernameUrl)).getText().toString());
                return;
        }
    }
}
