/*
 * Turns feed articles (ArticleFeedView) into ArticleView rows and builds their short rich-text
 * preview, skipping images. It also holds public static image maps, each reachable under two
 * names. toArticleView calls toPreviewText on the content, or on an HTML description when there is
 * no content, and copies the remaining feed fields across.
 */
package app.articles;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import app.dispatch.HtmlFormatter;
import app.text.StringExtensions;
import app.ui.HtmlChecks;
import app.util4.UtilKt;

import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class ArticleViewMapper {
    /**
     * primaryCache names this same map object, and secondaryCache names pendingDrawables, so a put
     * or clear through either name is seen through the other; LinkedHashMap keeps entries in
     * insertion order.
     */
    public static final Map<String, Drawable> drawableCache = new LinkedHashMap<>();
    public static final Map<String, Drawable> pendingDrawables = new LinkedHashMap<>();
    /** The loaded article images (the same map as {@link #drawableCache}), cleared when the layout changes. */
    public static final Map<String, Drawable> primaryCache = drawableCache;
    /** The images still loading (the same map as {@link #pendingDrawables}), cleared when the layout changes. */
    public static final Map<String, Drawable> secondaryCache = pendingDrawables;
    /**
     * Converted once, when the class loads, from 2 dp with UtilKt.dipToPx.
     */
    public static final int imageInsetPx = (int) UtilKt.dipToPx(2.0f);

    // Strips <img> tags, renders the HTML and cuts the result to 200 characters.
    public static final SpannableStringBuilder toPreviewText(String str) {
        // The reluctant match ends each tag at its first '>': "<p>Hi<img src=a.png>there</p>"
        // becomes "<p>Hithere</p>". Because '.' does not match line terminators by default, an img
        // tag broken across lines is not matched. The pattern is compiled again on every call.
        Pattern compile = Pattern.compile("<img.+?>");
        String replaceAll = compile.matcher(str).replaceAll("");
        Spanned fromHtml = Html.fromHtml(replaceAll);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fromHtml);
        // Example: rendered text of 350 characters has characters 200 to 349 removed, leaving
        // exactly 200; text of 200 characters or fewer is returned whole.
        if (spannableStringBuilder.length() > 200) {
            return spannableStringBuilder.replace(200, spannableStringBuilder.length(), "");
        }
        return spannableStringBuilder;
    }

    public static final ArticleView toArticleView(ArticleFeedView articleFeedView) {
        SpannableStringBuilder spannableStringBuilder;
        // A null content leaves the preview null for now; the description is tried next.
        if (articleFeedView.content != null) {
            spannableStringBuilder = toPreviewText(articleFeedView.content);
        } else {
            spannableStringBuilder = null;
        }
        // The HTML check is made on the description even when the preview comes from content, and
        // it is stored as isDescriptionHtml either way.
        boolean isHtml = HtmlChecks.isHtml(articleFeedView.description);
        // The description is used only when content is null and the description is non-null,
        // non-blank and HTML; a plain-text description leaves the preview null.
        if (articleFeedView.content == null && articleFeedView.description != null && !StringExtensions.isBlank(articleFeedView.description) && isHtml) {
            spannableStringBuilder = toPreviewText(articleFeedView.description);
        }
        SpannableStringBuilder spannableStringBuilder2 = spannableStringBuilder;
        // Only the title is rendered through HtmlFormatter.fromHtml; content and description are
        // stored raw, and their rendered form is kept separately as the preview.
        String title = HtmlFormatter.fromHtml(articleFeedView.title, 0, null, null, "HtmlCompat.fromHtml(this\u2026 imageGetter, tagHandler)");
        String content = articleFeedView.content;
        String description = articleFeedView.description;
        Date publishDate = articleFeedView.publishDate;
        String image = articleFeedView.image;
        String link = articleFeedView.link;
        String author = articleFeedView.author;
        String authorLink = articleFeedView.authorLink;
        boolean read = articleFeedView.read;
        boolean favorite = articleFeedView.favorite;
        long feedId = articleFeedView.feedId;
        String feedName = articleFeedView.feedName;
        String domain = articleFeedView.domain;
        String iconUrl = articleFeedView.iconUrl;
        String coverImage = articleFeedView.coverImage;
        boolean isSaved = articleFeedView.isSaved;
        String commentsUrl = articleFeedView.commentsUrl;
        String commentsCount = articleFeedView.commentsCount;
        boolean hasLink = articleFeedView.hasLink;
        int lastSyncTime = articleFeedView.lastSyncTime;
        int sortOrder = articleFeedView.sortOrder;
        String audioUrl = articleFeedView.audioUrl;
        int playedMediaPosition = articleFeedView.playedMediaPosition;
        int totalDuration = articleFeedView.totalDuration;
        // New rows always start unselected; the constructor also sets saved from isSaved.
        return new ArticleView(title, content, description, publishDate, spannableStringBuilder2, coverImage, image, link, isHtml, author, authorLink, false, read, favorite, isSaved, feedId, feedName, domain, iconUrl, commentsCount, commentsUrl, hasLink, lastSyncTime, sortOrder, audioUrl, playedMediaPosition, totalDuration);
    }
}
