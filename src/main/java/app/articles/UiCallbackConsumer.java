/*
 * Bundles four separate UI callbacks into one EventConsumer. Each constructor stores three objects
 * and sets kind, and accept switches on kind, casts the objects back and handles the incoming
 * value. Kind 0 switches the article list between grid, magazine and list layouts, kind 1 reacts
 * to text in the feed URL field, kind 2 switches the saved-articles layout, and kind 3 shows a
 * toast and starts a save for a custom-tab link. The meaning of first, second and third depends on
 * kind, so a value of the wrong type fails with a ClassCastException inside accept.
 */
package app.articles;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;
import com.dradedex.mrga.feature.newfeed.create.UrlCheckerViewModel;
import com.dradedex.mrga.feature.view.GridRecyclerView;
import com.dradedex.mrga.feature.webview.CustomTabActionReceiver;
import com.dradedex.plenary.R;
import com.dradedex.plenary.databinding.FragmentSingleFeedBinding;

import java.util.LinkedHashMap;

import app.binding.ContentBinding;
import app.binding.CreateFeedBinding;
import app.binding.PlayerBinding;
import app.functions.EventConsumer;
import app.saved.list.SavedArticlesAdapter;
import app.saved.list.SavedArticlesFragment;
import app.saved.list.SingleSpanLookup;
import app.text.StringExtensions;
import app.ui.FeedSpanSizeLookup;
import app.ui.ViewUtilsKt;
import feature.view.widgets.UiUtils;
import feature.webview.hooks.SaveLinkCoroutine;

import kotlin.jvm.internal.Intrinsics;

import qg.z0_2;

public final class UiCallbackConsumer implements EventConsumer {
    // Selects which of the callbacks below this instance handles.
    public final int kind;
    /**
     * Holds the fragment for kinds 0 and 2, the suggestion adapter for kind 1 and the context for
     * kind 3.
     */
    public final Object first;
    /**
     * Holds the grid layout manager for kinds 0 and 2, the CreateFeedActivity for kind 1 and the
     * CustomTabActionReceiver for kind 3.
     */
    public final Object second;
    /**
     * Holds the linear layout manager for kinds 0 and 2, the progress drawable for kind 1 and the
     * link string for kind 3.
     */
    public final Object third;

    /**
     * Kind 3: accept expects a Boolean saved flag.
     */
    public UiCallbackConsumer(Context context, CustomTabActionReceiver receiver, String link) {
        kind = 3;
        this.first = context;
        this.second = receiver;
        this.third = link;
    }

    /**
     * Kind 1: accept expects the URL field's current CharSequence.
     */
    public UiCallbackConsumer(ArrayAdapter adapter, CreateFeedActivity activity, Drawable progressBarDrawable) {
        kind = 1;
        this.first = adapter;
        this.second = activity;
        this.third = progressBarDrawable;
    }

    /**
     * Kind 2: the fragment goes into first and the grid manager into second, the reverse of the
     * parameter order, so the slots match kind 0. accept expects a layout name String.
     */
    public UiCallbackConsumer(GridLayoutManager gridLayoutManager, SavedArticlesFragment fragment,
                              LinearLayoutManager linearLayoutManager) {
        kind = 2;
        this.second = gridLayoutManager;
        this.first = fragment;
        this.third = linearLayoutManager;
    }

    /**
     * Kind 0: accept expects a layout name String.
     */
    public UiCallbackConsumer(ArticleListFragment fragment, GridLayoutManager gridLayoutManager,
                              LinearLayoutManager linearLayoutManager) {
        kind = 0;
        this.first = fragment;
        this.second = gridLayoutManager;
        this.third = linearLayoutManager;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                ArticleListFragment fragment = (ArticleListFragment) first;
                GridLayoutManager gridLayoutManager = (GridLayoutManager) second;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) third;
                String layout = (String) value;
                // Both ArticleViewMapper caches are emptied on every call of this branch, before
                // the layout is chosen.
                int initialIndex = ArticleListFragment.INITIAL_INDEX;
                ((LinkedHashMap) ArticleViewMapper.primaryCache).clear();
                ((LinkedHashMap) ArticleViewMapper.secondaryCache).clear();
                // Grid uses GridSpanSizeLookup, the shared grid manager and gridAdapter. Grid
                // reloads the filter once, and only when the active adapter changed. Magazine and
                // list reload it once unconditionally and a second time when it changed.
                if (StringExtensions.equalsIgnoreCase(layout, "grid", true)) {
                    // Captured before the swap so that the end of the branch can tell whether the
                    // active adapter changed.
                    ArticlesAdapter oldActiveAdapter = fragment.getActiveAdapter();
                    gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup());
                    FragmentSingleFeedBinding binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ((GridRecyclerView) binding.rvArticles).setLayoutManager(gridLayoutManager);
                    binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    RecyclerView recyclerView = (GridRecyclerView) binding.rvArticles;
                    ArticlesAdapter gridAdapter = fragment.gridAdapter;
                    if (gridAdapter == null) {
                        // An unassigned gridAdapter makes this throw
                        // UninitializedPropertyAccessException, so the throw null after it is
                        // never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("gridAdapter");
                        throw null;
                    }
                    recyclerView.setAdapter(gridAdapter);
                    binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    GridRecyclerView rvArticles = (GridRecyclerView) binding.rvArticles;
                    ViewUtilsKt.applyLayoutAnimation(rvArticles, fragment.getPrefs(), R.anim.layout_animation_fall_down_grid);
                    if (Intrinsics.areEqual(oldActiveAdapter, fragment.getActiveAdapter())) {
                        return;
                    }
                } else if (StringExtensions.equalsIgnoreCase(layout, "magazine", true)) {
                    ArticlesAdapter oldActiveAdapter = fragment.getActiveAdapter();
                    Resources resources = fragment.getResources();
                    int baseSpanCount = ViewUtilsKt.baseSpanCount;
                    int spanCount = ViewUtilsKt.getSpanCount(resources);
                    gridLayoutManager.setSpanSizeLookup(new FeedSpanSizeLookup(spanCount));
                    FragmentSingleFeedBinding binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ((GridRecyclerView) binding.rvArticles).setLayoutManager(gridLayoutManager);
                    binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    RecyclerView recyclerView = (GridRecyclerView) binding.rvArticles;
                    ArticlesAdapter gridAdapter = fragment.gridAdapter;
                    if (gridAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gridAdapter");
                        throw null;
                    }
                    recyclerView.setAdapter(gridAdapter);
                    binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    GridRecyclerView rvArticles = (GridRecyclerView) binding.rvArticles;
                    ViewUtilsKt.applyLayoutAnimation(rvArticles, fragment.getPrefs(), R.anim.layout_animation_fall_down_grid);
                    // This reload always runs. If the active adapter also changed, the check below
                    // returns false and the reload at the end runs too, two in total.
                    fragment.getViewModel().reloadFilter();
                    if (Intrinsics.areEqual(oldActiveAdapter, fragment.getActiveAdapter())) {
                        return;
                    }
                } else {
                    // Any other layout name falls back to the list setup: the linear manager,
                    // fragment.adapter and the default layout animation.
                    ArticlesAdapter oldActiveAdapter = fragment.getActiveAdapter();
                    FragmentSingleFeedBinding binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ((GridRecyclerView) binding.rvArticles).setLayoutManager(linearLayoutManager);
                    binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    RecyclerView recyclerView = (GridRecyclerView) binding.rvArticles;
                    ArticlesAdapter adapter = fragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    recyclerView.setAdapter(adapter);
                    binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    GridRecyclerView rvArticles = (GridRecyclerView) binding.rvArticles;
                    ViewUtilsKt.applyDefaultLayoutAnimation(rvArticles, fragment.getPrefs(), 0, 2);
                    fragment.getViewModel().reloadFilter();
                    if (Intrinsics.areEqual(oldActiveAdapter, fragment.getActiveAdapter())) {
                        return;
                    }
                }
                // Reached only when the active adapter differs from the one captured at the start
                // of the branch.
                fragment.getViewModel().reloadFilter();
                return;
            }
            case 1: {
                ArrayAdapter adapter = (ArrayAdapter) first;
                CreateFeedActivity activity = (CreateFeedActivity) second;
                Drawable progressBarDrawable = (Drawable) third;
                // text is checked only for blankness; the URL given to checkUrl is read again from
                // the input field.
                CharSequence text = (CharSequence) value;
                CreateFeedActivity.Companion companion = CreateFeedActivity.Companion;
                // Suggestions, error state and activity state are reset before every check, blank
                // input included.
                adapter.clear();
                CreateFeedBinding binding = activity.binding;
                // An unassigned activity binding throws UninitializedPropertyAccessException here
                // and at every later read.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputLayout) binding.urlLayout).setErrorEnabled(false);
                activity.resetState();
                ((Animatable) progressBarDrawable).start();
                // The progress drawable is started even for blank text, where the end icon that
                // carries it is then hidden.
                if (!StringExtensions.isBlank(text)) {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.urlLayout).setEndIconVisible(true);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.urlLayout).setEndIconDrawable(progressBarDrawable);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.urlLayout)
                            .setEndIconTintList(ColorStateList.valueOf(UiUtils.resolveColor(activity, R.attr.colorAccent)));
                    // For non-blank text the end icon shows the running progress drawable tinted
                    // with colorAccent while the URL checker runs on the field's text.
                    UrlCheckerViewModel urlChecker = activity.getUrlChecker();
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UrlCheckerViewModel.checkUrl$default(urlChecker,
                            ((MaterialAutoCompleteTextView) binding.urlInput).getText().toString(), null,
                            null, false, 14);
                } else {
                    // Blank text hides the end icon, and no check is started.
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.urlLayout).setEndIconVisible(false);
                }
                return;
            }
            case 2: {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) second;
                SavedArticlesFragment fragment = (SavedArticlesFragment) first;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) third;
                String layout = (String) value;
                int defaultTab = SavedArticlesFragment.DEFAULT_TAB;
                ContentBinding binding;
                RecyclerView recyclerView;
                SavedArticlesAdapter articlesAdapter;
                // Three layout names map to two adapters. Magazine and grid share the grid manager
                // and getGridController and differ only in span lookup, FeedSpanSizeLookup against
                // SingleSpanLookup. Everything else uses the linear manager and getListController.
                if (StringExtensions.equalsIgnoreCase(layout, "magazine", true)) {
                    Resources resources = fragment.getResources();
                    int baseSpanCount = ViewUtilsKt.baseSpanCount;
                    int spanCount = ViewUtilsKt.getSpanCount(resources);
                    gridLayoutManager.setSpanSizeLookup(new FeedSpanSizeLookup(spanCount));
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding.rvSavedArticles).setLayoutManager(gridLayoutManager);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    recyclerView = (RecyclerView) binding.rvSavedArticles;
                    articlesAdapter = fragment.getGridController();
                } else if (!StringExtensions.equalsIgnoreCase(layout, "grid", true)) {
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding.rvSavedArticles).setLayoutManager(linearLayoutManager);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    recyclerView = (RecyclerView) binding.rvSavedArticles;
                    articlesAdapter = fragment.getListController();
                } else {
                    gridLayoutManager.setSpanSizeLookup(new SingleSpanLookup());
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding.rvSavedArticles).setLayoutManager(gridLayoutManager);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    recyclerView = (RecyclerView) binding.rvSavedArticles;
                    articlesAdapter = fragment.getGridController();
                }
                // Unlike kind 0, this branch never reloads a filter or clears mapper caches, and
                // it uses the grid fall-down animation even for the list layout.
                recyclerView.setAdapter(articlesAdapter);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView rvSavedArticles = (RecyclerView) binding.rvSavedArticles;
                ViewUtilsKt.applyLayoutAnimation(rvSavedArticles, fragment.getRxPreferences(), R.anim.layout_animation_fall_down_grid);
                return;
            }
            default: {
                Context context = (Context) first;
                CustomTabActionReceiver receiver = (CustomTabActionReceiver) second;
                String link = (String) third;
                // saved must be non-null: unboxing a null Boolean throws NullPointerException.
                Boolean saved = (Boolean) value;
                int defaultValue = CustomTabActionReceiver.DEFAULT_VALUE;
                // Duration 1 is Toast.LENGTH_LONG. The message is the save text when saved is true
                // and the unsave text otherwise.
                Toast.makeText(context,
                        context.getString(saved.booleanValue() ? R.string.custom_tab_save_msg : R.string.custom_tab_unsave_msg),
                        1).show();
                // Hands a SaveLinkCoroutine built from the flag, receiver and link to ld.i_2.B;
                // the toast is shown before this call.
                ld.i_2.B(z0_2.j, qg.p0_2.b, null, new SaveLinkCoroutine(saved, receiver, link, null), 2, null);
                return;
            }
        }
    }
}
