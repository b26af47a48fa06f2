package feature.webview.hooks

import app.addurl.DownloadInput
import com.dradedex.mrga.feature.webview.CustomTabActionReceiver
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The custom tab's "save" action, after its toast: saves the page's link (downloads the article) when [saved]
 * says it is to be saved, else removes it from saved. Started on the IO dispatcher by the receiver's result
 * consumer (UiCallbackConsumer); [completion] is the caller's continuation slot, not needed here.
 */
class SaveLinkCoroutine(
    private val saved: Boolean,
    private val receiver: CustomTabActionReceiver,
    private val link: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val downloader = receiver.helper
        if (saved) {
            downloader.download(arrayOf(DownloadInput(link, null, null)))
        } else {
            downloader.removeFromDownload(listOf(link))
        }
    }
}
