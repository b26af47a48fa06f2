/*
 * Handles a click in four confirmation dialogs, one per constructor. Each constructor tags the
 * listener with a type and keeps the screen it acts on as an untyped target. On a click, the type
 * picks how the target is cast back and which view model is fetched from it. Work for that view
 * model is then started and the dialog is dismissed.
 */
package app.norrelor;

import android.content.DialogInterface;

import com.dradedex.mrga.feature.norrelor.NorreLorActivity;
import com.dradedex.mrga.feature.norrelor.NorreLorViewModel;
import com.dradedex.mrga.feature.editfeed.EditFeedActivity;
import com.dradedex.mrga.feature.editfeed.EditFeedViewModel;
import com.dradedex.mrga.feature.savedarticles.SavedArticlesViewModel;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleDetailsViewModel;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;

import app.util.k_2;
import editfeed.ViewModelFlagRunnable;
import editfeed.ViewModelTaskRunnable;
import entity.SavedArticle;
import app.widget.configuration.i_2;
import app.saved.list.SavedArticlesDeleteJob;
import app.saved.list.SavedArticlesFragment;
import app.savedarticles.DeleteClicked;
import ve.q_2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // selects the confirmation handled: blocked articles, edit feed, saved list or saved reader
    public final int type;
    /**
     * The screen the type refers to; onClick casts it back to the class its constructor accepted.
     */
    public final Object target;

    public DialogClickListener(NorreLorActivity norreLorActivity) {
        this.type = 0;
        this.target = norreLorActivity;
    }

    public DialogClickListener(EditFeedActivity editFeedActivity) {
        this.type = 1;
        this.target = editFeedActivity;
    }

    public DialogClickListener(SavedArticleReaderActivity savedArticleReaderActivity) {
        // The reader uses type 3 and the list fragment type 2, so the numbers do not follow the
        // constructor order. The default branch of onClick is the one that handles 3.
        this.type = 3;
        this.target = savedArticleReaderActivity;
    }

    public DialogClickListener(SavedArticlesFragment savedArticlesFragment) {
        this.type = 2;
        this.target = savedArticlesFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                NorreLorActivity norreLorActivity = (NorreLorActivity) this.target;
                NorreLorViewModel viewModel = (NorreLorViewModel) norreLorActivity.viewModelDelegate.getValue();
                // A RemoveAllNorreLor job for this view model is passed to i_2.B together with
                // k_2.l of the same view model, and the dialog is dismissed after that call.
                i_2.B(k_2.l(viewModel), null, 0, new RemoveAllNorreLor(viewModel, null), 3, null);
                dialogInterface.dismiss();
                return;
            case 1:
                EditFeedActivity editFeedActivity = (EditFeedActivity) this.target;
                EditFeedViewModel viewModel2 = editFeedActivity.getViewModel();
                long feedId = editFeedActivity.feedId;
                io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable = viewModel2.disposables;
                // Two ViewModelTaskRunnable objects act on the same feedId, one with mode 0 and
                // one with mode 1. They are combined before xe.a_2.a() and the closing
                // ViewModelFlagRunnable are applied. The result is registered in the view model's
                // CompositeDisposable.
                ff.b_2 firstTask = new ff.b_2(new ViewModelTaskRunnable(viewModel2, feedId, 0));
                ff.b_2 secondTask = new ff.b_2(new ViewModelTaskRunnable(viewModel2, feedId, 1));
                ve.a_2 tasks = new ff.a_2(firstTask, secondTask).f(tf.a_2.c);
                q_2 mainThread = xe.a_2.a();
                sf.a_2.g(compositeDisposable, new ff.d_2(tasks, mainThread).d(new ViewModelFlagRunnable(viewModel2, 0)));
                dialogInterface.dismiss();
                return;
            case 2:
                SavedArticlesFragment savedArticlesFragment = (SavedArticlesFragment) this.target;
                SavedArticlesViewModel viewModel3 = savedArticlesFragment.getViewModel();
                i_2.B(k_2.l(viewModel3), null, 0, new SavedArticlesDeleteJob(viewModel3, null), 3, null);
                // Only this case and the reader case check the dialog for null; the first two call
                // dismiss on it directly.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            default:
                SavedArticleReaderActivity savedArticleReaderActivity = (SavedArticleReaderActivity) this.target;
                SavedArticleDetailsViewModel viewModel4 = savedArticleReaderActivity.getViewModel();
                // With no current article, or one whose id is null, nothing is deleted, but the
                // dialog is still dismissed.
                SavedArticle currentArticle = viewModel4.getCurrentArticle();
                String str = null;
                if (currentArticle != null) {
                    str = currentArticle.id;
                }
                if (str != null) {
                    // The id is read before the job starts, so the job acts on the article that
                    // was current at the moment of the click.
                    i_2.B(k_2.l(viewModel4), null, 0, new DeleteClicked(viewModel4, str, null), 3, null);
                }
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
        }
    }
}
