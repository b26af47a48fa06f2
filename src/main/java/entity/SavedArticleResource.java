package entity;

import java.util.Objects;

/**
 * A file downloaded for a saved article (image, media...), kept so that it can be removed with the article
 * (table `savedarticlesresources`).
 */
public class SavedArticleResource {
    public final String link;
    public final String resourcePath;
    public long id;

    public SavedArticleResource(String link, String resourcePath) {
        this(link, resourcePath, 0L);
    }

    public SavedArticleResource(String link, String resourcePath, long id) {
        this.link = link;
        this.resourcePath = resourcePath;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SavedArticleResource)) return false;
        SavedArticleResource that = (SavedArticleResource) o;
        return id == that.id && Objects.equals(link, that.link) && Objects.equals(resourcePath, that.resourcePath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(link, resourcePath, id);
    }
}
