/*
 * Handles the mini player's inputs and state, with one behaviour for each kind value. Kind 0
 * renders each TtsState.PlayerState into the helper's view, kind 1 opens the screen matching an
 * article's origin, kind 2 broadcasts cancel and kind 3 opens TTS settings. Kinds 4, 5 and any
 * other value read the current player state and broadcast play/pause, backward or forward. Control
 * actions reach the speech side only as broadcast Intents that carry an action string and nothing
 * else.
 */
package app.tts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ActivityExtensionsKt;

import com.dradedex.mrga.feature.preview.ArticlePreviewActivity;
import com.dradedex.mrga.feature.profile.settings.tts.TtsSettingsActivity;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;
import com.dradedex.mrga.feature.tts.PlayerOrigin;
import com.dradedex.mrga.feature.tts.PlayerUiHelper;
import com.dradedex.plenary.R;

import functions.Consumer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public final class PlayerActionConsumer implements Consumer {
    // Selects which player action this instance handles
    public final int kind;
    /**
     * Supplies the player view and the Activity, held in its fragment field, that every branch
     * works through.
     */
    public final PlayerUiHelper helper;

    public PlayerActionConsumer(PlayerUiHelper playerUiHelper, int i) {
        this.kind = i;
        // The switch has only a default branch, so every kind stores the helper the same way.
        switch (i) {
            default:
                this.helper = playerUiHelper;
                return;
        }
    }

    @Override
    public final void accept(Object obj) throws MalformedURLException {
        String str;
        String str2;
        // The incoming value's type follows kind: a PlayerState for 0, an Article for 1 and Unit
        // for the rest; a mismatch fails the cast.
        switch (this.kind) {
            case 0:
                PlayerUiHelper playerUiHelper = this.helper;
                TtsState.PlayerState playerState = (TtsState.PlayerState) obj;
                Intrinsics.checkNotNullParameter(playerUiHelper, "this$0");
                TtsState ttsState = TtsState.INSTANCE;
                // Title, domain and preview come from the current article, not from the emitted
                // state, and they are refreshed on every state, Idle and Stopped included.
                TtsState.Article currentArticle = TtsState.getCurrentArticle();
                // A link that is not a valid URL makes new URL throw MalformedURLException out of
                // accept before any visibility changes.
                if (currentArticle != null) {
                    ((TextView) playerUiHelper.view.findViewById(R.id.tvPlayerTitle)).setText(currentArticle.title);
                    ((TextView) playerUiHelper.view.findViewById(R.id.tv_domain)).setText(new URL(currentArticle.link).getHost());
                    // The visibility values are View constants: 0 shows the preview with the
                    // article's bitmap, and 8 removes it from layout when the bitmap failed to
                    // load.
                    if (currentArticle.image != null) {
                        ImageView imageView = (ImageView) playerUiHelper.view.findViewById(R.id.ivPlayerPreview);
                        Intrinsics.checkNotNullExpressionValue(imageView, "player.ivPlayerPreview");
                        imageView.setVisibility(0);
                        ((ImageView) playerUiHelper.view.findViewById(R.id.ivPlayerPreview)).setImageBitmap(currentArticle.image);
                    } else {
                        ImageView imageView2 = (ImageView) playerUiHelper.view.findViewById(R.id.ivPlayerPreview);
                        Intrinsics.checkNotNullExpressionValue(imageView2, "player.ivPlayerPreview");
                        imageView2.setVisibility(8);
                    }
                }
                // Idle and Stopped hide the whole player and skip the button updates below.
                if (Intrinsics.areEqual(playerState, TtsState.PlayerState.Idle.INSTANCE) ? true : Intrinsics.areEqual(playerState, TtsState.PlayerState.Stopped.INSTANCE)) {
                    playerUiHelper.view.setVisibility(8);
                    return;
                }
                if (playerState instanceof TtsState.PlayerState.Loading) {
                    playerUiHelper.view.setVisibility(0);
                    // Loading shows an animated indeterminate drawable in the play/pause slot and
                    // hides close, then falls through to hide settings.
                    Drawable indeterminateDrawable = ActivityExtensionsKt.getIndeterminateDrawable(playerUiHelper.fragment);
                    ((ImageView) playerUiHelper.view.findViewById(R.id.ivPlayPause)).setImageDrawable(indeterminateDrawable);
                    ((Animatable) indeterminateDrawable).start();
                    ((ImageView) playerUiHelper.view.findViewById(R.id.ivClose)).setVisibility(8);
                } else {
                    // Only Playing shows settings, with a pause icon and close hidden; it returns
                    // early so that the settings line at the end does not hide it again.
                    if (playerState instanceof TtsState.PlayerState.Playing) {
                        playerUiHelper.view.setVisibility(0);
                        ((ImageView) playerUiHelper.view.findViewById(R.id.ivPlayPause)).setImageResource(R.drawable.ic_pause);
                        ((ImageView) playerUiHelper.view.findViewById(R.id.ivClose)).setVisibility(8);
                        ((ImageView) playerUiHelper.view.findViewById(R.id.ivSettings)).setVisibility(0);
                        return;
                    }
                    // Any other state type leaves the view as it is.
                    if (!(playerState instanceof TtsState.PlayerState.Paused)) {
                        return;
                    }
                    // Paused shows the play icon and the close button, then hides settings, as
                    // Loading does.
                    playerUiHelper.view.setVisibility(0);
                    ((ImageView) playerUiHelper.view.findViewById(R.id.ivPlayPause)).setImageResource(R.drawable.ic_play);
                    ((ImageView) playerUiHelper.view.findViewById(R.id.ivClose)).setVisibility(0);
                }
                ((ImageView) playerUiHelper.view.findViewById(R.id.ivSettings)).setVisibility(8);
                return;
            case 1:
                PlayerUiHelper playerUiHelper2 = this.helper;
                TtsState.Article article = (TtsState.Article) obj;
                Intrinsics.checkNotNullParameter(playerUiHelper2, "this$0");
                Activity activity = playerUiHelper2.fragment;
                Objects.requireNonNull(article);
                Intrinsics.checkNotNullParameter(activity, "ctx");
                PlayerOrigin playerOrigin = article.origin;
                // Ordinal 0 of the origin opens the article preview by link and ordinal 1 opens
                // the saved-article reader by link; any other ordinal throws
                // NoWhenBranchMatchedException.
                int ordinal = playerOrigin.ordinal();
                if (ordinal == 0) {
                    Intent createIntent = ArticlePreviewActivity.Companion.createIntent(activity, article.link);
                    createIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(createIntent);
                    return;
                } else if (ordinal == 1) {
                    Intent createIntent2 = SavedArticleReaderActivity.Companion.createIntent(activity, article.link, -1);
                    createIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(createIntent2);
                    return;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 2:
                PlayerUiHelper playerUiHelper3 = this.helper;
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(playerUiHelper3, "this$0");
                Activity activity2 = playerUiHelper3.fragment;
                Intent intent = new Intent();
                // Only the action string identifies the request; receivers of ACTION_CANCEL get no
                // article and no extra.
                intent.setAction("ACTION_CANCEL");
                activity2.sendBroadcast(intent);
                return;
            case 3:
                PlayerUiHelper playerUiHelper4 = this.helper;
                Unit unit2 = (Unit) obj;
                Intrinsics.checkNotNullParameter(playerUiHelper4, "this$0");
                // Kind 3 ignores its Unit input and starts the TTS settings screen from the
                // helper's Activity.
                Intent intent2 = new Intent(playerUiHelper4.fragment, TtsSettingsActivity.class);
                playerUiHelper4.fragment.startActivity(intent2);
                return;
            case 4:
                PlayerUiHelper playerUiHelper5 = this.helper;
                Unit unit3 = (Unit) obj;
                Intrinsics.checkNotNullParameter(playerUiHelper5, "this$0");
                TtsState ttsState2 = TtsState.INSTANCE;
                // The action depends on the state at click time: Playing sends ACTION_PAUSE,
                // Paused sends ACTION_PLAY, and Loading, Idle or Stopped send nothing.
                TtsState.PlayerState current = TtsState.stateHolder.current();
                if (current instanceof TtsState.PlayerState.Playing) {
                    str2 = "ACTION_PAUSE";
                } else {
                    str2 = current instanceof TtsState.PlayerState.Paused ? "ACTION_PLAY" : null;
                }
                if (str2 != null) {
                    Activity activity3 = playerUiHelper5.fragment;
                    Intent intent3 = new Intent();
                    intent3.setAction(str2);
                    activity3.sendBroadcast(intent3);
                    return;
                }
                return;
            case 5:
                PlayerUiHelper playerUiHelper6 = this.helper;
                Unit unit4 = (Unit) obj;
                Intrinsics.checkNotNullParameter(playerUiHelper6, "this$0");
                TtsState ttsState3 = TtsState.INSTANCE;
                TtsState.PlayerState current2 = TtsState.stateHolder.current();
                // ACTION_BACKWARD is broadcast only while Playing or Paused; in any other state
                // the click is dropped.
                if ((current2 instanceof TtsState.PlayerState.Playing ? true : current2 instanceof TtsState.PlayerState.Paused)) {
                    str = "ACTION_BACKWARD";
                } else {
                    str = null;
                }
                if (str != null) {
                    Activity activity4 = playerUiHelper6.fragment;
                    Intent intent4 = new Intent();
                    intent4.setAction(str);
                    activity4.sendBroadcast(intent4);
                    return;
                }
                return;
            // Kind 6 and every other value not matched above, negatives included, land here and
            // broadcast ACTION_FORWARD under the same Playing-or-Paused rule.
            default:
                PlayerUiHelper playerUiHelper7 = this.helper;
                Unit unit5 = (Unit) obj;
                Intrinsics.checkNotNullParameter(playerUiHelper7, "this$0");
                TtsState ttsState4 = TtsState.INSTANCE;
                TtsState.PlayerState current3 = TtsState.stateHolder.current();
                if ((current3 instanceof TtsState.PlayerState.Playing ? true : current3 instanceof TtsState.PlayerState.Paused)) {
                    str = "ACTION_FORWARD";
                } else {
                    str = null;
                }
                if (str != null) {
                    Activity activity5 = playerUiHelper7.fragment;
                    Intent intent5 = new Intent();
                    intent5.setAction(str);
                    activity5.sendBroadcast(intent5);
                    return;
                }
                return;
        }
    }
}
