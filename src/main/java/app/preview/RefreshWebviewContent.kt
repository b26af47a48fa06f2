/*
 * Rewrites article HTML so it fits the reader's settings, then shows it in the fragment's WebView.
 * The suspend invoke parses the text and adjusts pre, div, br, iframe and video markup against the
 * screen width. It then builds a style block from the reader theme, font scale, alignment and font
 * preferences. All parsing and preference reads run on the caller's dispatcher; only the final
 * loadDataWithBaseURL call switches to Dispatchers.Main.
 */
package app.preview

import android.content.res.Resources
import app.reader2.ReaderFont
import app.reader2.ReaderTheme
import app.reader2.TextAlignment
import app.reader2.TextScale
import app.ui.HtmlChecks
import app.ui.ThemeResolver
import app.util2.ReaderPrefs
import htmlparser.HtmlText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.nodes.Element

class RefreshWebviewContent(
    private val fragment: ArticlePreviewFragment,
    private val htmlText: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = fragment.requireActivity()
        val prefs = fragment.getPrefs()
        val rxPrefs = fragment.getRxPreferences()
        val doc = HtmlText.parse(htmlText)
        // Physical screen width in pixels. The width attribute rewrite compares against it in
        // full, and the inline style rewrite compares against half of it.
        val windowwidth = Resources.getSystem().displayMetrics.widthPixels

        val theme = ReaderPrefs.resolveReaderTheme(rxPrefs, activity)

        // Pre blocks get a shade apart from the page background chosen below. In DARK with AMOLED
        // black, rgb(67,67,67) sits on an rgb(0,0,0) page; otherwise rgb(33,33,33) sits on
        // rgb(50,50,50).
        val preBackgroundColor =
            when (theme) {
                ReaderTheme.DARK -> {
                    if (ThemeResolver.isAmoledBlack(prefs)) {
                        "rgb(67,67,67)"
                    } else {
                        "rgb(33,33,33)"
                    }
                }

                ReaderTheme.SEPIA -> "rgb(218,205,190)"

                ReaderTheme.LIGHT -> "rgb(204,204,204)"
            }

        // Pre tags: wrap long lines and tint the background
        val preTagList = doc.select("pre")
        // Elements.attr sets this style on every pre element, replacing any inline style it
        // already had.
        preTagList.attr(
            "style",
            "word-wrap: break-word; white-space: break-spaces; margin:2px; background-color:$preBackgroundColor",
        )

        var divTags: MutableList<Element> = doc.select("div")
        for (e in divTags) {
            // Only leaf divs with no child elements are checked. Jsoup's text() trims whitespace,
            // so a leaf div holding only spaces is removed too.
            if (e.childrenSize() > 0) continue
            val text = e.text()
            if (text.isEmpty()) {
                e.remove()
            } // remove empty divs
        }

        // width attributes wider than the screen become 100%
        val key = "width"
        // Matches any element with a width attribute, not only divs. Values such as '80%' or
        // '600px' give null from toIntOrNull and stay as they are. Example: width=1200 on a
        // 1080-pixel screen becomes 100%.
        divTags = doc.getElementsByAttribute(key)
        for (e in divTags) {
            val `val` = e.attr(key)
            val width = `val`.toIntOrNull()
            if (width != null && width > windowwidth) {
                e.attr(key, "100%")
            }
        }

        if (HtmlChecks.hasHtmlTags(htmlText)) {
            // drop <br> tags outside pre and code blocks
            val listBrTags: MutableList<Element> = doc.select("br")
            for (e in listBrTags) {
                val parent = e.parent()
                val parentName = parent?.tagName()
                // A br is kept only when its direct parent is pre or code. One nested deeper, such
                // as inside a span within pre, is removed.
                if (parentName != "pre" && parentName != "code") {
                    e.remove()
                }
            }
        }

        val attribKey = "style"
        val attribVal = "width:"
        divTags = doc.getElementsByAttributeValueContaining(attribKey, attribVal)
        for (e in divTags) {
            val style = e.attr("style")
            // Takes the text between the first 'width:' and the next 'px'. 'max-width: 700px' also
            // matches here and yields 700.
            val subStyle =
                style
                    .substringAfter("width:")
                    .substringBefore("px")
                    .trim()
            val width = subStyle.toIntOrNull()
            // Example: on a 1080-pixel screen, 'width: 600px' exceeds 540 and becomes
            // 'width:100%'. The replace looks for the exact form with one space after the colon,
            // so 'width:600px' passes the check but its style text stays the same.
            if (width != null && width > windowwidth / 2) {
                val attr = "width: " + width + "px" // eg 'width: 100px'
                val newAttrVal = style.replace(attr, "width:100%", ignoreCase = false)
                e.attr(attribKey, newAttrVal)
            }
        }

        doc.select("iframe").attr("width", "100%")

        val videoTags = doc.select("video")
        videoTags.attr("width", "100%")
        for (v in videoTags) {
            // Each video's direct parent also gets width=100%. A video with no parent is skipped.
            val parentElement = v.parent() ?: continue
            parentElement.attr("width", "100%")
        }

        // Replace any special characters
        var htmlBody =
            doc
                .body().html()
                .replace("&#32;", " ")
                .replace("&#39;", "'")
                .replace("&#8217;", "'")
                .replace("&#x200b;", "", ignoreCase = true)

        val fontscale = rxPrefs
            .getString("reader_font_scale", TextScale.REGULAR.name)
            .get()
        // valueOf throws IllegalArgumentException when the stored name matches no TextScale
        // constant. The pixel size is 16 times the scale, truncated: a scale of 1.25 gives 20px.
        val fontscaleval = TextScale.valueOf(fontscale).scale
        val fontsize = (fontscaleval * 16).toInt()
        val fontsizeRetval = "${fontsize}px"

        val backgroundcolor =
            when (theme) {
                ReaderTheme.DARK ->
                    if (ThemeResolver.isAmoledBlack(prefs)) "rgb(0,0,0)" else "rgb(50,50,50)"
                ReaderTheme.SEPIA -> "rgb(244,231,216)"
                ReaderTheme.LIGHT -> "rgb(255,255,255)"
            }
        val fontcolor =
            when (theme) {
                ReaderTheme.DARK -> "rgb(255,255,255)"
                ReaderTheme.SEPIA, ReaderTheme.LIGHT -> "rgb(50,50,50)"
            }

        val align = rxPrefs
            .getString("reader_gravity", TextAlignment.START.name)
            .get()
        val aligncss =
            when (TextAlignment.valueOf(align)) {
                TextAlignment.START -> "left"
                TextAlignment.JUSTIFIED -> "justify"
                TextAlignment.CENTER -> "center"
            }

        // generate the correct font
        val fontName = rxPrefs
            .getString("reader_font", ReaderFont.SourceSansPro.name)
            .get()
        val readerFont = ReaderFont.valueOf(fontName)
        // Registers the chosen font file from the app's res/font folder as family 'MyFont', which
        // the body rule below uses.
        val customFontStyle =
            """
                @font-face {
                    font-family: 'MyFont';
                    src: url("file:///android_res/font/${readerFont.getFontResName()}")
                }
        """.trimIndent()

        val FONTSIZE = customFontStyle

        var ALIGN =
            """body {font-size: $fontsizeRetval;text-align: $aligncss; background-color: $backgroundcolor; color: $fontcolor; line-height: 1.4; font-family: 'MyFont'; word-wrap:break-word;}
               a {color:$fontcolor;}
            """

        // trimMargin finds no '|' marker in this text, so it only drops the trailing
        // whitespace-only line.
        ALIGN = ALIGN.trimMargin()

        val customWidthFix =
            "img{display: inline;" +
                " height: auto;" +
                " max-width: 100%;}"

        // The style block is put ahead of the html start tag, so it comes first in the string
        // given to the WebView.
        val customCss =
            "<style " +
                "margin: 0; padding: 0;" + ">" +
                FONTSIZE + " " + ALIGN + " " + customWidthFix + "" + "</style>"

        val htmlStart =
            "<html><head><meta name=\"viewport\" " + "content='width=device-width, text/html,charset=utf-8'/></head><body>"
        val htmlEnd = "</body></html>"
        // With this base URL, relative references in the content resolve against the app's
        // packaged resources.
        val baseUrl = "file:///android_res/"
        val mime = "text/html"
        val encoding = "utf-8"
        htmlBody = customCss + htmlStart + htmlBody + htmlEnd

        // Only the WebView call moves to the main thread, because WebView methods must be called
        // on the UI thread.
        withContext(Dispatchers.Main) {
            fragment.binding.webView.loadDataWithBaseURL(
                baseUrl,
                htmlBody,
                mime,
                encoding,
                null,
            )
        }
    }
}
