/*
 * Updates a floating action button and a URL text view from a (Boolean, String) pair, with type
 * choosing the case. The Boolean shows or hides the button, and the String goes into the text
 * view. When the String is null, the text falls back to a default URL resource:
 * pinterest_default_url for type 0, wikipedia_default_url for 1, wordpress_default_url for 2 and
 * youtube_default_url for any other value. The branches differ only in that resource.
 */
package app.pinterest;

import consumers.Consumer;

import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dradedex.mrga.feature.assistant.pinterest.PinterestActivity;
import com.dradedex.mrga.feature.assistant.wikipedia.WikipediaActivity;
import com.dradedex.mrga.feature.assistant.wordpress.WordPressAssistActivity;
import com.dradedex.mrga.feature.assistant.youtube.YoutubeAssistActivity;
import com.dradedex.plenary.R;

import kotlin.Pair;

import runtime.Intrinsics;

public final class AssistUrlConsumer implements Consumer {

    public final int type;
    public final FloatingActionButton fab;

    public final TextView urlText;

    /**
     * Every branch stores the same two views, so type matters only in accept.
     */
    public AssistUrlConsumer(FloatingActionButton fab, TextView urlText, int type) {
        this.type = type;
        switch (type) {
            case 0:
                this.fab = fab;
                this.urlText = urlText;
                break;
            case 1:
                this.fab = fab;
                this.urlText = urlText;
                break;
            case 2:
                this.fab = fab;
                this.urlText = urlText;
                break;
            default:
                this.fab = fab;
                this.urlText = urlText;
                break;
        }
    }

    /**
     * Each branch uses the views captured at construction, so one instance always updates the same
     * button and text view.
     */
    @Override
    public final void accept(Object o) {
        switch (this.type) {
            case 0:
                FloatingActionButton fab = this.fab;
                TextView tvUrl = this.urlText;
                Pair pair = (Pair) o;
                final int DEFAULT_VALUE = PinterestActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fab, "$fab");
                Intrinsics.checkNotNullParameter(tvUrl, "$tvUrl");
                // The Boolean is unboxed, so a pair whose first value is null throws
                // NullPointerException.
                boolean isPinterest = (Boolean) pair.getFirst();
                String url = (String) pair.getSecond();
                if (isPinterest) {
                    fab.show();
                } else {
                    fab.hide();
                }
                // For example, (true, null) shows the button and sets pinterest_default_url, while
                // (false, a URL) hides the button and shows that URL.
                if (url == null) {
                    tvUrl.setText(R.string.pinterest_default_url);
                } else {
                    tvUrl.setText(url);
                }
                break;
            case 1:
                FloatingActionButton fab2 = this.fab;
                TextView tvUrl2 = this.urlText;
                Pair pair2 = (Pair) o;
                final int DEFAULT_VALUE2 = WikipediaActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fab2, "$fab");
                Intrinsics.checkNotNullParameter(tvUrl2, "$tvUrl");
                boolean isWiki = (Boolean) pair2.getFirst();
                String url2 = (String) pair2.getSecond();
                if (isWiki) {
                    fab2.show();
                } else {
                    fab2.hide();
                }
                if (url2 == null) {
                    tvUrl2.setText(R.string.wikipedia_default_url);
                } else {
                    tvUrl2.setText(url2);
                }
                break;
            case 2:
                FloatingActionButton fab3 = this.fab;
                TextView tvUrl3 = this.urlText;
                Pair pair3 = (Pair) o;
                final int DEFAULT_MODE = WordPressAssistActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(fab3, "$fab");
                Intrinsics.checkNotNullParameter(tvUrl3, "$tvUrl");
                boolean isWordpress = (Boolean) pair3.getFirst();
                String urlWordpress = (String) pair3.getSecond();
                if (isWordpress) {
                    fab3.show();
                } else {
                    fab3.hide();
                }
                if (urlWordpress == null) {
                    tvUrl3.setText(R.string.wordpress_default_url);
                } else {
                    tvUrl3.setText(urlWordpress);
                }
                break;
            // Any type other than 0, 1 or 2 lands here and uses youtube_default_url.
            default:
                FloatingActionButton fab4 = this.fab;
                TextView tvUrl4 = this.urlText;
                Pair pair4 = (Pair) o;
                final int DEFAULT_TAB = YoutubeAssistActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fab4, "$fab");
                Intrinsics.checkNotNullParameter(tvUrl4, "$tvUrl");
                boolean isYoutube = (Boolean) pair4.getFirst();
                String urlYoutube = (String) pair4.getSecond();
                if (isYoutube) {
                    fab4.show();
                } else {
                    fab4.hide();
                }
                if (urlYoutube == null) {
                    tvUrl4.setText(R.string.youtube_default_url);
                } else {
                    tvUrl4.setText(urlYoutube);
                }
                break;
        }
    }
}
