/*
 * Callback for the article preview fragment whose id, fixed at construction, selects what to do
 * with each emitted value. With id 0 the value is a DownloadInput: a saving-article snackbar
 * appears above the fab and DownloaderService is started with data derived from that input. Any
 * other id treats the value as a link and opens SavedArticleReaderActivity for it.
 */
package app.preview;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.u_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.dradedex.mrga.feature.downloader.DownloaderService;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;
import com.dradedex.plenary.R;

import app.addurl.DownloadInput;

public final class ArticleObserver implements u_2 {
    public final int $r8$classId;
    public final ArticlePreviewFragment f$0;

    public ArticleObserver(ArticlePreviewFragment articlePreviewFragment, int i10) {
        this.$r8$classId = i10;
        this.f$0 = articlePreviewFragment;
    }

    @Override // androidx.lifecycle.u_2
    public final void a(Object obj) {
        switch (this.$r8$classId) {
            case 0: {
                ArticlePreviewFragment fragment = this.f$0;
                // The cast assumes an id-0 instance only receives DownloadInput values; another
                // type throws ClassCastException.
                DownloadInput input = (DownloadInput) obj;
                Activity activity = fragment.requireActivity();
                FloatingActionButton fab = fragment.getBinding().fab;
                // Duration 0 is Snackbar.LENGTH_LONG; anchoring to the fab places the bar above it
                // rather than over it.
                Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), R.string.saving_article,
                        0);
                snackbar.setAnchorView(fab);
                snackbar.show();
                DownloaderService.start(fragment.requireContext(), gd.c_2.l(input));
                return;
            }
            default: {
                Fragment fragment = this.f$0;
                // The cast assumes non-zero ids only receive String links.
                String link = (String) obj;
                SavedArticleReaderActivity.Companion companion = SavedArticleReaderActivity.Companion;
                Context context = fragment.requireContext();
                fragment.startActivity(companion.createIntent(context, link, -1));
                return;
            }
        }
    }
}
