package highlights;

import java.util.Objects;

/**
 * A highlight together with the saved article it was made in (for the list of all highlights).
 */
public final class HighlightWithArticle {
    public final String title;
    public final String imageUrl;
    public final String articleLink;
    public final String highlightedText;
    public final int highlightId;
    public final String baseUrl;

    public HighlightWithArticle(String title, String imageUrl, String articleLink, String highlightedText,
            int highlightId, String baseUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.articleLink = articleLink;
        this.highlightedText = highlightedText;
        this.highlightId = highlightId;
        this.baseUrl = baseUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HighlightWithArticle)) return false;
        HighlightWithArticle that = (HighlightWithArticle) o;
        return highlightId == that.highlightId && Objects.equals(title, that.title)
                && Objects.equals(imageUrl, that.imageUrl) && Objects.equals(articleLink, that.articleLink)
                && Objects.equals(highlightedText, that.highlightedText) && Objects.equals(baseUrl, that.baseUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, imageUrl, articleLink, highlightedText, highlightId, baseUrl);
    }
}
