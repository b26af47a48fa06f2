package app.search.handlers;

import app.articles.ArticleView;

/**
 * The article of a search result row as the save action handles it: its link, whether it is saved or being
 * saved, and what SearchViewModel.onSaveClick hands the downloader as its FeedInfo. The feed* names are those
 * SearchViewModel reads; FeedInfo's order gives their meaning (name, content, description, title, audioUrl, author,
 * coverImage, totalDuration), so they hold the row's article, not its feed.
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

    public SearchResultArticle(ArticleView view) {
        this.url = view.link;
        this.link = view.link;
        this.isSaved = view.isSaved;
        this.feedUrl = view.feedName; // name and author
        this.feedName = view.content;
        this.feedIcon = view.description;
        this.feedLink = view.title;
        this.feedCategory = view.audioUrl;
        this.feedImage = view.coverImage;
        this.feedColor = view.totalDuration;
    }
}
