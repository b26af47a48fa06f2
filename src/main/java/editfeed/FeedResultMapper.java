/*
 * Rx mapping function that attaches a fixed feed to whatever arrives, giving a Pair with the feed
 * first. Kind 0 expects a list and any other kind expects a retrofit Response; the cast fails at
 * runtime if the input does not match.
 */
package editfeed;

import java.util.List;

import entity.FeedEntity;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;

public final class FeedResultMapper implements Function {
    public final int kind;
    public final FeedEntity feed;

    public FeedResultMapper(FeedEntity feedEntity, int kind) {
        this.kind = kind;
        this.feed = feedEntity;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        if (kind != 0) {
            FeedEntity feedEntity = this.feed;
            retrofit2.Response response = (retrofit2.Response) obj;
            return new Pair(feedEntity, response);
        }
        FeedEntity feedEntity2 = this.feed;
        List list = (List) obj;
        return new Pair(feedEntity2, list);
    }
}
