package entity;

import java.util.Objects;

/**
 * A passage that the user highlighted in a saved article (table `highlights`).
 */
public final class Highlight {
    public final String link;
    public final int startIndex;
    public final int endIndex;
    public final String highlightedText;
    public int id;

    public Highlight(String link, int startIndex, int endIndex, String highlightedText) {
        this.link = link;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.highlightedText = highlightedText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Highlight)) return false;
        Highlight that = (Highlight) o;
        return startIndex == that.startIndex && endIndex == that.endIndex && id == that.id
                && Objects.equals(link, that.link) && Objects.equals(highlightedText, that.highlightedText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(link, startIndex, endIndex, highlightedText, id);
    }

    @Override
    public String toString() {
        return "Highlight(link=" + link + ", startIndex=" + startIndex + ", endIndex=" + endIndex
                + ", highlightedText=" + highlightedText + ", id=" + id + ")";
    }
}
