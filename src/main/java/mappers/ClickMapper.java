package mappers;

import com.dradedex.mrga.feature.tts.PlayerOrigin;

import app.tts.TtsState;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;

/**
 * Maps a click on the text-to-speech player bar to the article being read ({@link #NONE} when nothing is
 * loaded, since a stream can't carry null).
 */
public final class ClickMapper implements Function<Unit, TtsState.Article> {
    public static final ClickMapper INSTANCE = new ClickMapper();

    /** Stands for "no article": the bar was clicked while nothing was loaded. */
    public static final TtsState.Article NONE = new TtsState.Article(PlayerOrigin.FEED_PREVIEW, "", null, "", "");

    @Override
    public TtsState.Article apply(Unit click) {
        TtsState.Article article = TtsState.getCurrentArticle();
        return article != null ? article : NONE;
    }
}
