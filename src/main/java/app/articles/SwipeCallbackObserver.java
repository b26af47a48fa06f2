/*
 * Feeds one of three swipe settings into SwipeActionCallback.updateActions$default, with the type
 * code fixed at construction choosing which. Code 0 passes an enabled Boolean; code 1 passes an
 * ArticleAction as the second argument, and any other code passes it as the third, leaving the
 * other slots null or false.
 */
package app.articles;

import com.dradedex.mrga.feature.feed.articles.ArticleAction;

/** Forwards swipe settings to the swipe callback; the type selects which setting. */
public final class SwipeCallbackObserver implements af.f_2 {
    public final int type;
    public final SwipeActionCallback swipeCallback;

    public SwipeCallbackObserver(SwipeActionCallback swipeCallback, int type) {
        this.type = type;
        this.swipeCallback = swipeCallback;
    }

    @Override
    public final void e(Object o) {
        switch (type) {
            case 0:
                {
                    Boolean enabled = (Boolean) o;
                    // Only the Boolean changes here; both action slots are null.
                    SwipeActionCallback.updateActions$default(swipeCallback, enabled, null, null, 6);
                    return;
                }
            case 1:
                {
                    ArticleAction action = (ArticleAction) o;
                    SwipeActionCallback.updateActions$default(swipeCallback, false, action, null, 5);
                    return;
                }
            default:
                {
                    ArticleAction action = (ArticleAction) o;
                    SwipeActionCallback.updateActions$default(swipeCallback, false, null, action, 3);
                    return;
                }
        }
    }
}
