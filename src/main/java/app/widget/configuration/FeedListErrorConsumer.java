package app.widget.configuration;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A failure to load the widget configuration's feed list: logged, the list stays as it was. */
public final class FeedListErrorConsumer implements Function1<Throwable, Unit> {
    public static final FeedListErrorConsumer INSTANCE = new FeedListErrorConsumer();

    private FeedListErrorConsumer() {
    }

    @Override
    public Unit invoke(Throwable error) {
        Log.e("FeedListFragment", "Could not load the feeds", error);
        return Unit.INSTANCE;
    }
}
