/*
 * Handles the reader's save click. If the article is already saved, its URL is posted to
 * savedEvent. Otherwise a saving message is posted first and then the download starts.
 */
package app.reader

import app.addurl.DownloadInput
import com.dradedex.mrga.feature.reader.ReaderViewModel
import com.dradedex.plenary.R

class ReaderSaveClick(
        private val alreadySaved: Boolean,
        private val viewModel: ReaderViewModel,
        private val articleUrl: String
) {

    suspend operator fun invoke() {
        if (alreadySaved) {
            viewModel.savedEvent.post(articleUrl)
        } else {
            viewModel.messageEvent.post(R.string.saving_article)
            // The downloader takes an array, so this one article goes in as a batch of one, with
            // both other DownloadInput fields passed as null.
            viewModel.downloader.download(arrayOf(DownloadInput(articleUrl, null, null)))
        }
    }

}
