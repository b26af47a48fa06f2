package app.feed.holder

import android.widget.ImageView
import app.articles.ArticleView

/**
 * What a row of an article list asks its screen to do (the adapters' `actions`). The screens handle the
 * general actions; the more specific ones that the row holders send are kinds of them.
 */
sealed class FeedAction {
    /** Opens the article at [position]; [articleIds] are the links of the list, for paging in the preview. */
    open class OpenArticle(val article: ArticleView, val position: Int, val articleIds: List<String>) : FeedAction()

    /** A tap on the article's image: plays its video, shows the image full screen, or opens the article. */
    open class ImageClick(
        val article: ArticleView,
        val position: Int,
        val articleIds: List<String>,
        val imageView: ImageView?,
    ) : FeedAction()

    /** The image tap of a row holder. */
    class OpenImage(position: Int, article: ArticleView, imageView: ImageView?, articleIds: List<String>) :
        ImageClick(article, position, articleIds, imageView)

    /** Opens a link with the user's link opener; [options] is the page title. */
    open class OpenLink(val url: String, val options: String?) : FeedAction()

    /** The link button of a row holder: opens the article's link, with its title. */
    class ShareLink(url: String, title: String?) : OpenLink(url, title)

    /** Opens the preview of the articles [articleIds] at [position]. */
    open class OpenPreview(val articleIds: List<String>, val position: Int) : FeedAction()

    /** The preview button of a row holder: previews the list's articles from this one. */
    class ShowTags(position: Int, articleIds: List<String>) : OpenPreview(articleIds, position)

    /** Selects or unselects the article at [position]. */
    open class Select(val position: Int) : FeedAction()

    /** The long press on a row's card: selects the article. */
    class OpenCard(position: Int) : Select(position)

    /** The save icon of a row holder (iv_save): saves the article, asking about its media when it has audio. */
    class SelectArticle(position: Int, hasAudio: Boolean, saved: Boolean, forced: Boolean, val flags: Int) :
        Save(position, hasAudio, saved, forced)

    /** Stars or unstars the article at [position]. */
    open class ToggleFavorite(val position: Int) : FeedAction()

    /** The bookmark button of a row holder: stars or unstars the article. */
    class ToggleBookmark(position: Int) : ToggleFavorite(position)

    /**
     * Saves the article at [position] or removes it from saved ([saved]); [showOptions] asks how to save it
     * (with its media or not), [forced] skips the confirmation of a removal.
     */
    open class Save(val position: Int, val showOptions: Boolean, val saved: Boolean, val forced: Boolean) : FeedAction()

    /** The save swipe of the list: saves the article, asking about its media when it has audio. */
    class ToggleSave(position: Int, hasAudio: Boolean, saved: Boolean, forced: Boolean) :
        Save(position, hasAudio, saved, forced)

    /** Shows the options sheet of the article at [position]. */
    open class ShowOptions(val position: Int, val read: Boolean, val showDelete: Boolean) : FeedAction()

    /** Marks the article at [position] as read or unread. */
    open class ToggleRead(val position: Int) : FeedAction()

    /** The options button of a row holder (iv_options): the options sheet, with delete for articles without audio. */
    class MarkRead(position: Int, read: Boolean, noAudio: Boolean) : ShowOptions(position, read, noAudio)

    /** Deletes the article at [position]. */
    class Delete(val position: Int) : FeedAction()

    /** A tap on the feed of the article at [position]: opens the feed, or changes the selection. */
    open class FeedClick(val position: Int, val feedId: Long) : FeedAction()

    /** The feed name of a row holder. */
    class OpenFeed(feedId: Long, position: Int) : FeedClick(position, feedId)
}
