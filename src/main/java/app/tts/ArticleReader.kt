package app.tts

/** Reads an article aloud paragraph by paragraph. */
class ArticleReader {
    /** One paragraph to speak, with the title of its article. */
    data class Paragraph(val articleTitle: String, val text: String)
}
