/*
 * Turns a click on one row of the article options sheet into an ArticleAction for the fragment
 * that opened the sheet. LorveToFragment builds one handler per clickable row, passing itself and
 * a fixed index, and subscribes it to that row's throttled click stream. On each click the handler
 * reads the sheet's position and read flag. It hands them to the parent fragment when the parent
 * implements ActionListener, and then dismisses the sheet.
 */
package app.lorveto;

import androidx.fragment.app.Fragment;

import callbacks.Consumer;
import intrinsics.Intrinsics;

public final class ArticleOptionClickHandler implements Consumer {

    /**
     * Selects the action: 0 Share, 1 read toggle, 2 AboveRead, 3 AboveUnread, 4 BelowRead, 5
     * Delete, and any other value BelowUnread. It must match the index LorveToFragment gives each
     * row.
     */
    public final int index;

    /**
     * The sheet whose position, read flag and parent the handler reads, and which it dismisses
     * after each click.
     */
    public final LorveToFragment fragment;

    public ArticleOptionClickHandler(LorveToFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * The emitted click value is ignored; only the index decides what happens.
     */
    @Override
    public final void accept(Object o) {
        Fragment parentFragment;
        switch (this.index) {
            case 0: {
                LorveToFragment this$0 = fragment;
                int criticalread = LorveToFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                parentFragment = this$0.parentFragment;
                // A parent that is null or doesn't implement ActionListener gets no callback, but
                // the sheet is still dismissed below.
                if (parentFragment instanceof LorveToFragment.ActionListener) {
                    ((LorveToFragment.ActionListener) parentFragment)
                            .onActionSelected(this$0.position, ArticleAction.Share);
                }
                // Dismissal sits outside the listener check in every branch, so any row click
                // closes the sheet.
                this$0.dismiss();
                break;
            }
            case 1: {
                LorveToFragment this$0 = fragment;
                int criticalread = LorveToFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                parentFragment = this$0.parentFragment;
                if (parentFragment instanceof LorveToFragment.ActionListener) {
                    // Inverts the current state: an article shown as read (read == true) sends
                    // Unread, and one shown as unread sends Read. This matches the label
                    // LorveToFragment set on this row.
                    ArticleAction action = this$0.read ?
                            ArticleAction.Unread : ArticleAction.Read;
                    ((LorveToFragment.ActionListener) parentFragment)
                            .onActionSelected(this$0.position, action);
                }
                this$0.dismiss();
                break;
            }
            case 2: {
                LorveToFragment this$0 = fragment;
                int criticalread = LorveToFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                parentFragment = this$0.parentFragment;
                if (parentFragment instanceof LorveToFragment.ActionListener) {
                    ((LorveToFragment.ActionListener) parentFragment)
                            .onActionSelected(this$0.position, ArticleAction.AboveRead);
                }
                this$0.dismiss();
                break;
            }
            case 3: {
                LorveToFragment this$0 = fragment;
                int criticalread = LorveToFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                parentFragment = this$0.parentFragment;
                if (parentFragment instanceof LorveToFragment.ActionListener) {
                    ((LorveToFragment.ActionListener) parentFragment)
                            .onActionSelected(this$0.position, ArticleAction.AboveUnread);
                }
                this$0.dismiss();
                break;
            }
            case 4: {
                LorveToFragment this$0 = fragment;
                int criticalread = LorveToFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                parentFragment = this$0.parentFragment;
                if (parentFragment instanceof LorveToFragment.ActionListener) {
                    ((LorveToFragment.ActionListener) parentFragment)
                            .onActionSelected(this$0.position, ArticleAction.BelowRead);
                }
                this$0.dismiss();
                break;
            }
            // Index 5 belongs to the delete row, so Delete is handled between BelowRead and
            // BelowUnread here even though the enum declares it third.
            case 5: {
                LorveToFragment this$0 = fragment;
                int criticalread = LorveToFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                parentFragment = this$0.parentFragment;
                if (parentFragment instanceof LorveToFragment.ActionListener) {
                    ((LorveToFragment.ActionListener) parentFragment)
                            .onActionSelected(this$0.position, ArticleAction.Delete);
                }
                this$0.dismiss();
                break;
            }
            // Index 6, the below-as-unread row, lands here; any index outside 0 to 5 does too, and
            // it also sends BelowUnread.
            default: {
                LorveToFragment this$0 = fragment;
                int criticalread = LorveToFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                parentFragment = this$0.parentFragment;
                if (parentFragment instanceof LorveToFragment.ActionListener) {
                    ((LorveToFragment.ActionListener) parentFragment)
                            .onActionSelected(this$0.position, ArticleAction.BelowUnread);
                }
                this$0.dismiss();
                break;
            }
        }
    }
}
