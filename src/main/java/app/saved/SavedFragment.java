package app.saved;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dradedex.mrga.feature.savedarticles.savedarticlestags.SavedArticleTagsModel;
import com.dradedex.plenary.R;

import app.binding.PlayerBinding;
import app.dispatch.Mappers;
import app.observers.LiveDataObserver;
import app.ui2.ChangeObserver;

import app.util.k_2;

import feature.view.widgets.ScaleStackPageTransformer;

import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableMap;

import kotlin.jvm.internal.Reflection;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class SavedFragment extends HiltFragment {

    public static final int INITIAL_PAGE = 0;

    public PlayerBinding binding;

    public final kotlin.Lazy viewModelLazy;

    public final SavedArticleTagsModel getViewModel() {
        return (SavedArticleTagsModel) viewModelLazy.getValue();
    }

    public SavedFragment() {
        super();
        final FragmentOwnerLambda ownerProducer = new FragmentOwnerLambda(this);
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SavedArticleTagsModel.class),
                new ViewModelStoreLambda(ownerProducer),
                null);
    }

    @Override
    public View d0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater localInflater = U;
        if (localInflater == null) {
            localInflater = v0(null);
        }
        View rootView = localInflater.inflate(R.layout.fragment_saved, container, false);
        int i = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) k_2.f(rootView, R.id.appBarLayout);
        if (appBarLayout != null) {
            i = R.id.emptyView;
            LinearLayout emptyView = (LinearLayout) k_2.f(rootView, R.id.emptyView);
            if (emptyView != null) {
                i = R.id.fabAdd;
                FloatingActionButton fabAdd = (FloatingActionButton) k_2.f(rootView, R.id.fabAdd);
                if (fabAdd != null) {
                    i = R.id.ivEmptyView;
                    ImageView ivEmptyView = (ImageView) k_2.f(rootView, R.id.ivEmptyView);
                    if (ivEmptyView != null) {
                        i = R.id.tabLayout;
                        TabLayout tabLayout = (TabLayout) k_2.f(rootView, R.id.tabLayout);
                        if (tabLayout != null) {
                            i = R.id.tvEmptyMessage;
                            TextView tvEmptyMessage = (TextView) k_2.f(rootView, R.id.tvEmptyMessage);
                            if (tvEmptyMessage != null) {
                                i = R.id.tvEmptyText;
                                TextView tvEmptyText = (TextView) k_2.f(rootView, R.id.tvEmptyText);
                                if (tvEmptyText != null) {
                                    i = R.id.viewpager;
                                    ViewPager2 viewPager = (ViewPager2) k_2.f(rootView, R.id.viewpager);
                                    if (viewPager != null) {
                                        CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
                                        PlayerBinding playerBinding = new PlayerBinding(rootLayout,
                                                appBarLayout, emptyView, fabAdd, ivEmptyView,
                                                tabLayout, tvEmptyMessage, tvEmptyText, viewPager);
                                        binding = playerBinding;
                                        return rootLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = "Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(i));
        throw new NullPointerException(missingId);
    }

    @Override
    public void r0(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = this.disposables;
        PlayerBinding playerBinding = this.binding;
        if (playerBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FloatingActionButton forwardButton = (FloatingActionButton)
                playerBinding.forwardButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(forwardButton, "binding.fabAdd");
        final com.jakewharton.rxbinding4.view.ViewClickObservable viewClicksObservable = new com.jakewharton.rxbinding4.view.ViewClickObservable(forwardButton);
        final ChangeObserver dispatch = new ChangeObserver(this);
        final io.reactivex.rxjava3.functions.Consumer<Throwable> logError = io.reactivex.rxjava3.internal.functions.Functions.e;
        final io.reactivex.rxjava3.functions.Action emptyAction = io.reactivex.rxjava3.internal.functions.Functions.c;
        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(
                disposables,
                viewClicksObservable
                        .A(400L, TimeUnit.MILLISECONDS)
                        .t(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .x(dispatch, logError, emptyAction, io.reactivex.rxjava3.internal.functions.Functions.d)
        );
        getViewModel().state.e(R(), new LiveDataObserver(this));

        PlayerBinding pagerBinding = this.binding;
        if (pagerBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((ViewPager2) pagerBinding.titleText)
                .setPageTransformer(new ScaleStackPageTransformer());
        SavedArticleTagsModel model = getViewModel();
        io.reactivex.rxjava3.disposables.CompositeDisposable disposables1 = model.disposables;
        Flowable tagsFlow = model.tagDao.n();
        Flowable untaggedFlow = model.articleTagMappingDao.o();
        Mappers predicate = Mappers.UNTAGGED;
        Objects.requireNonNull(untaggedFlow);
        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(disposables1,
                Flowable.b(tagsFlow,
                        new FlowableMap(untaggedFlow,
                                predicate), TagsUntaggedCombiner.INSTANCE)
                        .c()
                        .n(io.reactivex.rxjava3.schedulers.Schedulers.c)
                        .j(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .k(new ChangeObserver(model), logError, emptyAction, RequestMax.INSTANCE));
    }

}
