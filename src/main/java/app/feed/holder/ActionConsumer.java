/*
 * Turns the gestures on one feed row into FeedAction messages. FeedViewHolder.bindClicks creates
 * one ActionConsumer per gesture, and the index it passes picks the branch of accept that runs.
 * Every branch first reads the holder's current adapter position through h(). When that position
 * is RecyclerView.NO_POSITION the branch does nothing. Otherwise it looks up the row's article in
 * the holder's FeedItems source and sends one action to the source's actions queue. Only the
 * bookmark branch also changes the view itself.
 */
package app.feed.holder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import functions.Consumer;

import app.articles.ArticleView;

import runtime.Intrinsics;

import kotlin.Unit;

import collections.CollectionsKt;

/**
 * One class serves every gesture wired in bindClicks, and the index selects the behaviour. Adding
 * a gesture therefore needs both a case here and a subscription there.
 */
public final class ActionConsumer implements Consumer {
    /**
     * The position is read from this holder when each event arrives, not stored. The action
     * therefore targets whatever row the holder is bound to at click time.
     */
    public final FeedViewHolder holder;
    /**
     * Branch selector as wired in bindClicks: 0 item view click, 1 article image, 2 pin icon, 3
     * tag icon, 4 bookmark icon, 5 select icon, 6 read-status text, 7 long press on the item view,
     * 8 mark icon. Index 8 and any other unlisted value fall to the default branch.
     */
    public final int index;

    public ActionConsumer(FeedViewHolder holder, int index) {
        super();
        this.index = index;
        this.holder = holder;
    }

    @Override
    @SuppressWarnings({"unchecked", "Convert2Lambda", "Anonymous2MethodRef"})
    public final void accept(Object p0) {
        switch (index) {
            case 0: {
                FeedViewHolder holder1 = holder;
                // Click streams emit Unit, so the event value carries no data. Only the holder's
                // state at the moment of the click matters.
                kotlin.Unit it = (kotlin.Unit) p0;
                final FeedViewHolder holder = holder1;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                // getBindingAdapterPosition yields NO_POSITION when the holder's item was removed
                // or the holder is not bound. Using it as an index would reach the wrong article
                // or none, so the event is dropped.
                if (holder.h() != RecyclerView.NO_POSITION) {
                    Iterable<ArticleView> articles = holder.source.getItems();
                    // Collects every item's link in getItems order, so the receiver gets the whole
                    // list. For example, three articles give three links in the order of positions
                    // 0, 1 and 2.
                    Collection<String> itemIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(articles, 10));
                    for (ArticleView article : articles) {
                        itemIds.add(article.link);
                    }
                    ArticleView article = holder.source.getArticle(holder.h());
                    // Sends the source's own index for this position together with the article and
                    // the full link list.
                    holder.source.getActions().accept(new FeedAction.OpenArticle(article,
                        holder.source.getSourceIndex(holder.h()),
                        (List<String>) itemIds));
                }

                return;
            }
            case 1: {
                FeedViewHolder holder1 = holder;
                kotlin.Unit it = (kotlin.Unit) p0;
                final FeedViewHolder holder = holder1;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (holder.h() != RecyclerView.NO_POSITION) {
                    ArticleView article = holder.source.getArticle(holder.h());

                    Iterable<ArticleView> articles = holder.source.getItems();
                    Collection<String> itemIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(articles, 10));
                    for (ArticleView article2 : articles) {
                        itemIds.add(article2.link);
                    }
                    // Unlike OpenArticle, this passes the raw position and the ImageView itself,
                    // alongside the article and the links.
                    holder.source.getActions().accept(new FeedAction.OpenImage(holder.h(),
                        article, holder.getArticleImage(), (List<String>) itemIds));

                }

                return;
            }
            case 2: {
                FeedViewHolder holder1 = holder;
                kotlin.Unit it = (kotlin.Unit) p0;
                final FeedViewHolder holder = holder1;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (holder.h() != RecyclerView.NO_POSITION) {
                    ArticleView article = holder.source.getArticle(holder.h());
                    // Only the article's link and title are sent, not its position.
                    holder.source.getActions().accept(new FeedAction.ShareLink(article.link, article.title));
                }

                return;
            }
            case 3: {
                FeedViewHolder holder1 = holder;
                kotlin.Unit it = (kotlin.Unit) p0;
                final FeedViewHolder holder = holder1;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (holder.h() != RecyclerView.NO_POSITION) {

                    Iterable<ArticleView> articles = holder.source.getItems();
                    Collection<String> itemIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(articles, 10));
                    for (ArticleView article : articles) {
                        itemIds.add(article.link);
                    }

                    // Sends the position with the full link list; no article is looked up in this
                    // branch.
                    holder.source.getActions().accept(new FeedAction.ShowTags(holder.h(), (List<String>) itemIds));
                }

                return;
            }
            case 4: {
                FeedViewHolder holder1 = holder;
                kotlin.Unit it = (kotlin.Unit) p0;
                final FeedViewHolder holder = holder1;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (holder.h() != RecyclerView.NO_POSITION) {
                    // The action is sent first, then favorite is read from the article and the
                    // icon is set to its negation. The bang animation plays only when that result
                    // is true. For example, favorite false selects the icon and animates, while
                    // favorite true clears it silently.
                    holder.source.getActions().accept(new FeedAction.ToggleBookmark(holder.h()));
                    holder.setBookmarked(!holder.source.getArticle(holder.h()).favorite, true);
                }


                return;
            }
            case 5: {
                FeedViewHolder holder1 = holder;
                kotlin.Unit it = (kotlin.Unit) p0;
                final FeedViewHolder holder = holder1;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (holder.h() != RecyclerView.NO_POSITION) {
                    ArticleView v = holder.source.getArticle(holder.h());

                    // The second argument is true whenever audioUrl is non-null, even if it is
                    // blank. The third argument is the saved flag, and the last two are fixed
                    // values.
                    holder.source.getActions().accept(new FeedAction.SelectArticle(holder.h(), v.audioUrl != null, v.saved, false, 8));
                }

                return;
            }
            case 6: {
                FeedViewHolder holder1 = holder;
                kotlin.Unit it = (kotlin.Unit) p0;
                final FeedViewHolder holder = holder1;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (holder.h() != RecyclerView.NO_POSITION) {
                    final ArticleView article = holder.source.getArticle(holder.h());
                    // Sends the article's feedId together with the position.
                    holder.source.getActions().accept(new FeedAction.OpenFeed(article.feedId, holder.h()));
                }

                return;
            }
            case 7: {
                FeedViewHolder holder1 = holder;
                kotlin.Unit it = (kotlin.Unit) p0;
                final FeedViewHolder holder = holder1;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (holder.h() != RecyclerView.NO_POSITION) {
                    // Long presses are not throttled in bindClicks, and only the position is sent.
                    holder.source.getActions().accept(new FeedAction.OpenCard(holder.h()));
                }
                return;
            }
            // Reached for index 8 (the mark icon) and for any index without its own case. It has
            // no return, but nothing follows the switch.
            default: {
                FeedViewHolder feedViewHolder = holder;
                kotlin.Unit it = (kotlin.Unit) p0;
                final FeedViewHolder holder = feedViewHolder;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (holder.h() != RecyclerView.NO_POSITION) {
                    final ArticleView  article = holder.source.getArticle(holder.h());

                    // Sends the current read flag and whether the article lacks an audio URL. The
                    // article itself is not changed here.
                    holder.source.getActions().accept(new FeedAction.MarkRead(holder.h(),
                        article.read, article.audioUrl == null));
                }

            }
        }
    }
}
