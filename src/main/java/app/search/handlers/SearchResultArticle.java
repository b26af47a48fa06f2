package app.search.handlers;

import app.articles.ArticleView;

/**
 * The article of a search result row as the save action handles it: its link, whether it is saved or being
 * saved, and what the row knows of its feed. The row's view holds no feed URL, link, or colour.
 */
public final class SearchResultArticle {
    public final String url;
    public final String link;
    public final boolean isSaved;
    /** Set once the saving of the article has started. */
    public boolean isSaving;

    public final String feedUrl;
    public final String feedName;
    public final String feedIcon;
    public final String feedLink;
    public final String feedCategory;
    public final String feedImage;
    public final int feedColor;

    public SearchResultArticle(ArticleView view, String category) {
        this.url = view.link;
        this.link = view.link;
        this.isSaved = view.isSaved;
        this.feedUrl = null;
        this.feedName = view.feedName;
        this.feedIcon = view.iconUrl;
        this.feedLink = null;
        this.feedCategory = category;
        this.feedImage = view.iconUrl;
        this.feedColor = 0;
    }
}
