/*
 * Shows saved-article tags in a pager. onCreateView inflates the layout and gathers its required
 * views into a PlayerBinding. onViewCreated wires the add button to a ChangeObserver, observes the
 * view model's state, and sends the model a combined list of tags and untagged entries. Both steps
 * share the binding field, so d0 must run before r0. The view model is resolved lazily from this
 * fragment's own store.
 */
package app.saved;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.y0_2;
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

import gf.o_2;
import gf.q_2;

import hg.v_2;

import ve.e_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class SavedFragment extends HiltFragment {

    public static final int INITIAL_PAGE = 0;

    public PlayerBinding binding;

    /**
     * Resolved on first getValue. The store comes from ViewModelStoreLambda wrapping a
     * FragmentOwnerLambda for this fragment, so the model lives in this fragment's store.
     */
    public final kotlin.Lazy viewModelLazy;

    public final SavedArticleTagsModel getViewModel() {
        return (SavedArticleTagsModel) viewModelLazy.getValue();
    }

    public SavedFragment() {
        super();
        final FragmentOwnerLambda ownerProducer = new FragmentOwnerLambda(this);
        viewModelLazy = y0_2.a(this, v_2.a(SavedArticleTagsModel.class),
                new ViewModelStoreLambda(ownerProducer),
                null);
    }

    /** The fragment's cached inflater as R8 left it read (Fragment.mLayoutInflater); unset, so {@link #v0} gives it. */
    public LayoutInflater U;

    /** The fragment's layout inflater (R8's name; getLayoutInflater looks it up once and keeps it). */
    public LayoutInflater v0(Bundle savedInstanceState) {
        return getLayoutInflater();
    }

    /** The view's lifecycle owner (getViewLifecycleOwner, under R8's name). */
    public androidx.lifecycle.LifecycleOwner R() {
        return getViewLifecycleOwner();
    }

    /** The activity the fragment is in (requireActivity, under R8's name). */
    public androidx.fragment.app.FragmentActivity y0() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // callers such as PageBackgroundCallback must run only while it is attached.
        return requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return d0(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        r0(view, savedInstanceState);
    }

    /** onCreateView under R8's name. */
    public View d0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k3.f_2.e(inflater, "inflater");
        // Inflation uses U when it is set, otherwise getLayoutInflater; the inflater argument
        // itself only goes through the k3.f_2.e call.
        LayoutInflater localInflater = U;
        if (localInflater == null) {
            localInflater = v0(null);
        }
        // attachToRoot is false: container only supplies layout parameters, and the returned view
        // is added by the fragment manager.
        View rootView = localInflater.inflate(R.layout.fragment_saved, container, false);
        // i always holds the id of the view being checked, so when a lookup returns null the
        // message names that view. For example, a null tabLayout leaves i at R.id.tabLayout, and
        // the exception ends with its resource name.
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
                                        // The layout's root must be a CoordinatorLayout, or this
                                        // cast throws ClassCastException.
                                        CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
                                        PlayerBinding playerBinding = new PlayerBinding(rootLayout,
                                                appBarLayout, emptyView, fabAdd, ivEmptyView,
                                                tabLayout, tvEmptyMessage, tvEmptyText, viewPager);
                                        // Set only when every lookup succeeded; any failure throws
                                        // below before this assignment.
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

    /** onViewCreated under R8's name. */
    public void r0(View view, Bundle savedInstanceState) {
        k3.f_2.e(view, "view");
        final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = this.disposables;
        PlayerBinding playerBinding = this.binding;
        // Reached only if the view was not created through d0; if k3.f_2.o returns, throw null
        // raises a NullPointerException.
        if (playerBinding == null) {
            k3.f_2.o("binding");
            throw null;
        }
        FloatingActionButton forwardButton = (FloatingActionButton)
                playerBinding.forwardButton;
        k3.f_2.d(forwardButton, "binding.fabAdd");
        final q9.a_2 viewClicksObservable = new q9.a_2(forwardButton);
        // The same Throwable consumer and Action built here are reused for the tags stream further
        // down; this chain and the fragment's CompositeDisposable go to sf.a_2.g.
        final ChangeObserver dispatch = new ChangeObserver(this);
        final io.reactivex.rxjava3.functions.Consumer<Throwable> logError = cf.a_2.e;
        final io.reactivex.rxjava3.functions.Action emptyAction = cf.a_2.c;
        sf.a_2.g(
                disposables,
                viewClicksObservable
                        .A(400L, TimeUnit.MILLISECONDS)
                        .t(xe.a_2.a())
                        .x(dispatch, logError, emptyAction, cf.a_2.d)
        );
        // Observing with the view's lifecycle owner ties the LiveData observer to the view, so it
        // is removed when the view is destroyed rather than when the fragment is.
        getViewModel().state.observe(R(), new LiveDataObserver(this));

        PlayerBinding pagerBinding = this.binding;
        if (pagerBinding == null) {
            k3.f_2.o("binding");
            throw null;
        }

        ((ViewPager2) pagerBinding.titleText)
                .setPageTransformer(new ScaleStackPageTransformer());
        SavedArticleTagsModel model = getViewModel();
        // This subscription goes into the view model's disposables, not the fragment's, so its
        // lifetime follows the model.
        io.reactivex.rxjava3.disposables.CompositeDisposable disposables1 = model.disposables;
        io.reactivex.rxjava3.core.Flowable tagsFlow = model.tagDao.n();
        io.reactivex.rxjava3.core.Flowable untaggedFlow = model.articleTagMappingDao.o();
        Mappers predicate = Mappers.UNTAGGED;
        // requireNonNull throws NullPointerException at once if the untagged stream is null,
        // before it reaches q_2 with Mappers.UNTAGGED.
        Objects.requireNonNull(untaggedFlow);
        // e_2.b pairs the tag stream with the q_2 result through TagsUntaggedCombiner, so each
        // combined value is the tag list followed by the untagged list; for example, [t1, t2] and
        // [u1] give [t1, t2, u1]. The result ends at a ChangeObserver for the model.
        sf.a_2.g(disposables1,
                e_2.b(tagsFlow,
                        new q_2(untaggedFlow,
                                predicate), TagsUntaggedCombiner.INSTANCE)
                        .c()
                        .n(tf.a_2.c)
                        .j(xe.a_2.a())
                        .k(new ChangeObserver(model), logError, emptyAction, o_2.INSTANCE));
    }

}
