/*
 * Routes values from the saved-articles screen's streams to UI actions, and the type given at
 * construction fixes which branch runs. Count streams relabel tabs of the segmented control. Unit
 * signals open a delete confirmation or clear the selection. Index and flag pairs refresh one item
 * in both the list and the grid, and UI events go to the fragment's handler. Tag pairs open the
 * tags screen, and article routes start a reader or web view activity. Types 0 to 7 work on the
 * saved-articles fragment, while every other type, including the 8 set by the host-only
 * constructor, works on host.
 */
package app.saved.list;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;


import af.Consumer;
import com.dradedex.mrga.feature.savedarticles.SavedArticleWebViewActivity;
import com.dradedex.mrga.feature.savedarticles.SavedArticlesViewModel;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;
import com.dradedex.mrga.feature.tag.TagsActivity;
import com.dradedex.mrga.feature.util.SegmentedControl;
import com.dradedex.plenary.R;
import java.util.List;
import k3.Intrinsics;
import app.binding.ContentBinding;
import app.norrelor.DialogClickListener;
import entity.SavedArticle;
import wf.Pair;
import x7.AlertDialogBuilder;
import xf.EmptySet;

// One class serves several streams of the fragment; the type picks which one.
public final class SavedArticlesEventObserver implements Consumer {

    /**
     * Fixed at construction; accept switches on it and nothing changes it afterwards.
     */
    public final int type;
    /**
     * Null after the host-only constructor; its type 8 reaches only the default branch of accept,
     * which reads host instead.
     */
    public final SavedArticlesFragment fragment;
    /** The screen that opens a saved article's route (the saved list, or another list of saved articles). */
    private final Fragment host;

    public SavedArticlesEventObserver(SavedArticlesFragment fragment, int type) {
        this.type = type;
        this.host = fragment;
        // The switch has only a default branch, so every type keeps the fragment, and host and
        // fragment point to the same object.
        switch (type) {
            default:
            {
                this.fragment = fragment;
                return;
            }
        }
    }

    /** Opens the saved-article routes handed to it from another screen (the Search tab's saved results). */
    public SavedArticlesEventObserver(Fragment host) {
        // Any type above 7 lands in the default branch of accept; 8 is one such value.
        this.type = 8;
        this.fragment = null;
        this.host = host;
    }

    @Override
    public final void accept(Object o) {
        // second starts true and is cleared in case 4 when the pair's flag is false; i is the
        // index counter of case 2.
        int second = 1;
        int i = 0;
        switch (this.type) {
            case 0: {
                SavedArticlesFragment fragment = this.fragment;
                Long count = (Long) o;
                int defaultTab = SavedArticlesFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ContentBinding binding = fragment.binding;
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached; the same guard recurs wherever binding is read.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Case 0 writes the favorite count to tab 2, and case 3 writes the unread count to
                // tab 1 the same way; e.g. a Long of 5 becomes favorite_count formatted with 5.
                SegmentedControl tabs = (SegmentedControl) binding.eighth;
                String text = fragment.getString(R.string.favorite_count, count);
                Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.favorite_count, it)");
                tabs.setTabText(2, text);
                return;
            }
            case 1: {
                SavedArticlesFragment fragment = this.fragment;
                kotlin.Unit unit = (kotlin.Unit) o;
                int defaultTab = SavedArticlesFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AlertDialogBuilder builder = new AlertDialogBuilder(fragment.A0());
                // The message embeds the saved_articles string. Yes goes to a DialogClickListener
                // built on the fragment, and No goes to the shared listener that only dismisses.
                String message = fragment.getString(R.string.delete_confirm_message, fragment.getString(R.string.saved_articles));
                AlertDialogBuilder.AlertParams params = builder.params;
                params.mMessage = message;
                params.mCancelable = true;
                builder.setPositiveButton(R.string.yes, new DialogClickListener(fragment));
                builder.setNegativeButton(R.string.no, DismissClickListener.instance);
                builder.show();
                return;
            }
            case 2: {
                SavedArticlesFragment fragment = this.fragment;
                kotlin.Unit unit = (kotlin.Unit) o;
                int defaultTab = SavedArticlesFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SavedArticlesViewModel viewModel = fragment.getViewModel();
                // Selected links are emptied first, and then each index from 0 to the last article
                // gets (index, false) on selectedIndexRelay.
                viewModel.selectedItemLinks.accept(xf.EmptyList.j);
                Object state = viewModel.stateLive.getValue();
                // checkNotNull throws if the state holds no value yet, since the article count is
                // read from it.
                Intrinsics.checkNotNull(state);
                int last = ((SavedArticlesViewModel.ViewState) state).articles.size() - 1;
                // Mark every article as unselected
                if (last >= 0) {
                    // With 3 articles, last is 2, so i runs 0, 1, 2, emits three pairs and stops
                    // when next becomes 3; an empty list gives last -1 and skips the loop.
                    while (true) {
                        int next = i + 1;
                        viewModel.selectedIndexRelay.accept(new kotlin.Pair<>(i, Boolean.FALSE));
                        if (next > last) {
                            break;
                        }
                        i = next;
                    }
                }
                // Actions are hidden only after the selection has been cleared.
                fragment.hideActions();
                return;
            }
            case 3: {
                SavedArticlesFragment fragment = this.fragment;
                Long count = (Long) o;
                int defaultTab = SavedArticlesFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ContentBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SegmentedControl tabs = (SegmentedControl) binding.eighth;
                String text = fragment.getString(R.string.unread_count, count);
                Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.unread_count, it)");
                tabs.setTabText(1, text);
                return;
            }
            case 4: {
                SavedArticlesFragment fragment = this.fragment;
                // The incoming kotlin.Pair is wrapped, so first is the item position and second
                // its selected flag.
                Pair pair = new Pair((kotlin.Pair) o);
                int defaultTab = SavedArticlesFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!((Boolean) pair.second).booleanValue()) {
                    second = 0;
                }

                // The same position and payload go to the list controller and the grid controller;
                // e.g. (4, false) notifies position 4 with "unselected" in both.
                String payload = second != 0 ? "selected" : "unselected";
                fragment.getListController().notifyItemChanged(((Number) pair.first).intValue(), payload);
                fragment.getGridController().notifyItemChanged(((Number) pair.first).intValue(), payload);
                return;
            }
            case 5: {
                SavedArticlesFragment fragment = this.fragment;
                // Cases 5 and 6 come from two streams but do the same thing: check the event is
                // non-null and pass it to handleEvent.
                UiEvent event = (UiEvent) o;
                int defaultTab = SavedArticlesFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(event, "it");
                fragment.handleEvent(event);
                return;
            }
            case 6: {
                SavedArticlesFragment fragment = this.fragment;
                UiEvent event = (UiEvent) o;
                int defaultTab = SavedArticlesFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(event, "it");
                fragment.handleEvent(event);
                return;
            }
            case 7: {
                SavedArticlesFragment fragment = this.fragment;
                Pair pair = new Pair((kotlin.Pair) o);
                int defaultTab = SavedArticlesFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // first is the name and second the tag list, both passed on to the tags screen.
                String name = (String) pair.first;
                List tags = (List) pair.second;
                fragment.startActivity(TagsActivity.createIntent(fragment.A0(), tags, false, name));
                return;
            }
            default: {
                Fragment fragment = host;
                ArticleEvent event = (ArticleEvent) o;
                int defaultTab = SavedArticlesFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent;
                // Only the two route types start a screen; any other event returns without
                // starting anything.
                if (event instanceof ArticleDetailRoute) {
                    intent = SavedArticleReaderActivity.Companion.createIntent(fragment.requireContext(), event.article.id, -1);
                }
                else if (event instanceof ArticleListRoute) {
                    // The web view gets the article's htmlDataFilePath and baseUrl; a null baseUrl
                    // fails checkNotNull and throws before any activity starts.
                    Context context = fragment.requireContext();
                    SavedArticle article = event.article;
                    String link = article.htmlDataFilePath;
                    String title = article.baseUrl;
                    Intrinsics.checkNotNull(title);
                    intent = SavedArticleWebViewActivity.createIntent(context, link, title);
                }
                else {
                    return;
                }

                // Reached only with an intent from one of the two route branches.
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
