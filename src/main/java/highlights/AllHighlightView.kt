/*
 * Sealed set of highlight list rows: text rows with link, text and id, and title rows whose image,
 * title and baseUrl may be null.
 */
package highlights

sealed class AllHighlightView {
    data class HighlightText(val link: String,
                             val text: String,
                             val id: Int) : AllHighlightView()

    data class HighlightTitle(val link: String,
                              val image: String?,
                              val title: String?,
                              val baseUrl: String?) : AllHighlightView()
}
