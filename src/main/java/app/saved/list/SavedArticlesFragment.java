package app.saved.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dradedex.mrga.feature.savedarticles.SavedArticlesViewModel;
import com.dradedex.mrga.feature.util.SegmentedControl;
import com.dradedex.plenary.R;
import com.f2prateek.rx.preferences3.RxSharedPreferences;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Arrays;

import app.articles.UiCallbackConsumer;
import app.binding.ContentBinding;
import app.binding.PlayerBinding;
import app.saved.SavedArticleSettingsBinder;
import app.saved.SavedArticleSettingsKt;
import app.saved.SavedFragment;
import app.ui.ViewUtilsKt;
import entity.SavedArticle;
import feature.view.widgets.UiUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.Unit;

/**
 * A page of the Saved tab: the saved articles of one tag (argument {@code TAG_ID}; -1 all, -2 those
 * without a tag), filtered by the tabs above (all, unread with its count, favourites with their count), as a
 * list, grid or magazine ({@code saved_article_list_type}). A click opens the article in the offline reader
 * (or its saved page); a long click selects, and the bar of the selected articles marks them favourite or
 * read, deletes them (after asking) or closes the selection. Each row shares, tags or favours its article.
 */
public final class SavedArticlesFragment extends HiltFragmentBase {

    /** The filter a page opens with (0 all, 1 unread, 2 favourites). */
    public static final int DEFAULT_TAB = 0;
    public static final String ARG_TAG_ID = "TAG_ID";
    /** The stored layout of the saved lists: "list", "grid" or "magazine". */
    public static final String KEY_LIST_TYPE = "saved_article_list_type";

    public SharedPreferences preferences;
    public RxSharedPreferences rxPreferences;
    public ContentBinding binding;
    /** The fragment this page is shown in (the Saved tab), set when it is attached. */
    public Fragment D;

    private SavedArticlesViewModel viewModel;
    private SavedArticlesAdapter listController;
    private SavedArticlesAdapter gridController;
    /** The adapters' own subscriptions (their rows' clicks), kept while the fragment lives. */
    private final disposables.CompositeDisposable adapterDisposables = new disposables.CompositeDisposable(0);

    public static SavedArticlesFragment newInstance(long tagId) {
        SavedArticlesFragment fragment = new SavedArticlesFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_TAG_ID, tagId);
        fragment.setArguments(args);
        return fragment;
    }

    public SavedArticlesViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(SavedArticlesViewModel.class);
        }
        return viewModel;
    }

    public SharedPreferences getPrefs() {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        }
        return preferences;
    }

    public RxSharedPreferences getRxPreferences() {
        if (rxPreferences == null) {
            rxPreferences = RxSharedPreferences.create(getPrefs());
        }
        return rxPreferences;
    }

    /** The context the page runs in (the name its merged lambdas call). */
    public Context A0() {
        return requireContext();
    }

    /** The tag whose articles the page shows (-1 all, -2 those without a tag). */
    public long getTagId() {
        Bundle args = getArguments();
        return args == null ? -1L : args.getLong(ARG_TAG_ID, -1L);
    }

    /** The adapter of the list layout. */
    public SavedArticlesAdapter getListController() {
        if (listController == null) {
            listController = createAdapter("list");
        }
        return listController;
    }

    /** The adapter of the grid and magazine layouts. */
    public SavedArticlesAdapter getGridController() {
        if (gridController == null) {
            gridController = createAdapter("grid");
        }
        return gridController;
    }

    private SavedArticlesAdapter createAdapter(String listType) {
        return new SavedArticlesAdapter(listType, SavedArticleSettingsKt.readSavedArticleSettings(getRxPreferences()),
                adapterDisposables, true, getPrefs(), selectedLinkFilter());
    }

    /** Whether a link is selected ({@link SavedLinkPredicate}), as the adapter takes it. */
    private lambdas.Function1<String, Boolean> selectedLinkFilter() {
        SavedLinkPredicate predicate = new SavedLinkPredicate(this);
        return link -> (Boolean) predicate.invoke(link);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        D = getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ContentBinding.inflateSavedArticles(inflater, container, false);
        return (View) binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SavedArticlesViewModel model = getViewModel();
        long tagId = getTagId();
        CompositeDisposable disposables = getDisposables();

        // The filter tabs: the filter shown before (the view was made again) or the default one
        SavedArticlesViewModel.ViewState state = model.stateLive.getValue();
        SavedArticlesViewModel.Filter filter = state != null && state.filter != null
                ? state.filter : SavedArticlesViewModel.Filter.values()[DEFAULT_TAB];
        SegmentedControl tabs = (SegmentedControl) binding.eighth;
        tabs.setTabs(Arrays.asList(new SegmentedControl.Tab(getString(R.string.all)),
                new SegmentedControl.Tab(getString(R.string.unread)),
                new SegmentedControl.Tab(getString(R.string.favorite))), filter.ordinal());
        tabs.setOnTabSelectedListener(new SegmentedControl.TabSelectionListener() {
            @Override
            public void onTabSelected(int index) {
                getViewModel().loadArticles(getTagId(), SavedArticlesViewModel.Filter.values()[index]);
            }

            @Override
            public void onTabReselected(int index) {
            }
        });
        model.loadArticles(tagId, filter);

        // The layout (list, grid or magazine) follows the setting
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(),
                ViewUtilsKt.getSpanCount(getResources()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        disposables.add(getRxPreferences().getString(KEY_LIST_TYPE, "list").asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UiCallbackConsumer(gridLayoutManager, this, linearLayoutManager)::accept));
        SavedArticleSettingsBinder.bind(getRxPreferences(), disposables, getListController(), getGridController());

        model.stateLiveData.observe(getViewLifecycleOwner(), new SavedArticlesStateObserver(this, 0));
        model.savedCount.observe(getViewLifecycleOwner(), new SavedArticlesStateObserver(this, 1));
        disposables.add(model.observeFavoriteCount(tagId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SavedArticlesEventObserver(this, 0)::accept));
        disposables.add(model.observeUnreadCount(tagId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SavedArticlesEventObserver(this, 3)::accept));
        disposables.add(model.selectedIndexRelay.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SavedArticlesEventObserver(this, 4)::accept));
        disposables.add(getListController().clickRelay.subscribe(new SavedArticlesEventObserver(this, 5)::accept));
        disposables.add(getGridController().clickRelay.subscribe(new SavedArticlesEventObserver(this, 6)::accept));
        disposables.add(model.linkRelay.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SavedArticlesEventObserver(this, 7)::accept));
        disposables.add(model.articleSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SavedArticlesEventObserver(this, 8)::accept));

        // The bar of the selected articles
        ContentBinding bar = (ContentBinding) binding.fifth;
        ((ImageView) bar.first).setOnClickListener(v -> new SavedArticlesEventObserver(this, 2).accept(Unit.INSTANCE));
        ((ImageView) bar.third).setOnClickListener(v -> new SavedArticlesEventObserver(this, 1).accept(Unit.INSTANCE));
        ((ImageView) bar.fourth).setOnClickListener(v -> {
            getViewModel().favoriteSelected();
            new SavedArticlesEventObserver(this, 2).accept(Unit.INSTANCE);
        });
        ((ImageView) bar.fifth).setOnClickListener(v -> {
            getViewModel().markSelectedAsRead();
            new SavedArticlesEventObserver(this, 2).accept(Unit.INSTANCE);
        });
    }

    /** Handles a row's event: open or select, select, favourite, tag or share its article. */
    public void handleEvent(UiEvent event) {
        SavedArticlesViewModel model = getViewModel();
        if (event instanceof UiEvent.ItemClick) {
            int position = ((UiEvent.ItemClick) event).getPosition();
            if (model.selectedLinks().isEmpty()) {
                model.openArticle(position);
            } else {
                model.toggleSelection(position);
            }
        } else if (event instanceof UiEvent.LongClick) {
            model.toggleSelection(((UiEvent.LongClick) event).getPosition());
        } else if (event instanceof UiEvent.Favorite) {
            model.toggleFavorite(((UiEvent.Favorite) event).getPosition());
        } else if (event instanceof UiEvent.Tag) {
            model.showTags(((UiEvent.Tag) event).getArticle());
        } else if (event instanceof UiEvent.Share) {
            SavedArticle article = ((UiEvent.Share) event).getArticle();
            UiUtils.share(requireActivity(), article.title == null ? "" : article.title, article.link,
                    article.description);
        }
    }

    /** Hides the bar of the selected articles and brings back the Saved tab's add button. */
    public void hideActions() {
        if (binding == null) {
            return;
        }
        ((LinearLayout) ((ContentBinding) binding.fifth).root).setVisibility(View.GONE);
        Fragment parent = getParentFragment();
        if (parent instanceof SavedFragment) {
            PlayerBinding parentBinding = ((SavedFragment) parent).binding;
            if (parentBinding != null && parentBinding.fourth != null) {
                ((FloatingActionButton) parentBinding.fourth).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapterDisposables.clear();
    }
}
