package player;

import com.dradedex.mrga.feature.tts.PlayerUiHelper;

import app.tts.TtsState;
import io.reactivex.rxjava3.functions.Predicate;
import mappers.ClickMapper;

/** Lets a click on the player bar through only when an article is loaded and the bar is shown. */
public final class PlayerClickFilter implements Predicate<TtsState.Article> {
    public final PlayerUiHelper helper;

    public PlayerClickFilter(PlayerUiHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean test(TtsState.Article article) {
        return article != ClickMapper.NONE && helper.view.isShown();
    }
}
