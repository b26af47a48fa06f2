/*
 * Callback that takes a pair of feeds and a selection flag, as built by FeedListMapper's non-zero
 * variant, and publishes them as a Loaded event on the view model's state holder. The return value
 * carries no data.
 */
package app.widget.configuration;

import com.dradedex.mrga.feature.widget.configuration.FeedListViewModel;

import java.util.List;

public final class FeedListSubscriber extends hg.i_2 implements gg.l_2 {
    public final FeedListViewModel feedListViewModel;

    public FeedListSubscriber(FeedListViewModel feedListViewModel) {
        super(1);
        this.feedListViewModel = feedListViewModel;
    }

    @Override
    public Object b(Object obj) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        List feeds = (List) pair.getFirst();
        // Unboxing throws NullPointerException if the pair's second element is null.
        boolean hasSelection = ((Boolean) pair.getSecond()).booleanValue();
        s9.b_2<FeedListViewModel.Event> state = this.feedListViewModel.state;
        k3.f_2.d(feeds, "feeds");
        // Each call sends a new Loaded event, so repeated emissions replace what observers were
        // shown with the latest feeds and flag.
        state.e(new FeedListViewModel.Event.Loaded(feeds, hasSelection));
        return wf.p_2.a;
    }
}
