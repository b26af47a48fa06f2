package app.tts;

/** Reads an article aloud paragraph by paragraph: each paragraph is spoken with the article's title. */
public final class ArticleReader {
    private ArticleReader() {
    }

    /** One paragraph of an article to be spoken. */
    public static final class Paragraph {
        public final String articleTitle;
        public final String text;

        public Paragraph(String articleTitle, String text) {
            this.articleTitle = articleTitle;
            this.text = text;
        }
    }
}
