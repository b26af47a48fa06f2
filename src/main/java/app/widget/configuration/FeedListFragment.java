/*
 * Fragment that lists feeds while a widget is being configured. onCreateView inflates the layout
 * and builds the binding, and throws if a required child view is missing. onViewCreated attaches a
 * FeedListAdapter and subscribes to the ViewModel's state and to the adapter's selection stream,
 * keeping those subscriptions in the fragment's disposables. onStart starts a feed load on the IO
 * scheduler whose results come back on the main thread, with that subscription held in the
 * ViewModel's disposables.
 */
package app.widget.configuration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.dradedex.mrga.feature.widget.configuration.FeedListViewModel;
import com.dradedex.plenary.R;

import app.binding.FragmentFeedListBinding;
import app.util.ViewBindings;
import kotlin.Lazy;
import lambdas.ClassReferences;
import loaders.FeedLoaderFunction;
import loading.LoadingStateCallback;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import rx.Scheduler;
import io.reactivex.rxjava3.core.Single;
import rxandroid.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import rxflow.FlowToList;
import rxflow.FlowTransform;
import rxfunctions.Callback;
import io.reactivex.rxjava3.functions.Consumer;
import rxinternal.ErrorHandlers;
import rxkotlin.SubscribeHelpers;
import rxkotlin.Subscriptions;
import rxschedulers.BackgroundSchedulers;
import rxsingle.SingleFlatMapFlow;
import rxsingle.SingleHook;
import rxsingle.SingleMap;
import rxsingle.SingleObserveOn;
import transforms.Flatteners;
import transforms.ListMappers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class FeedListFragment extends HiltFeedListFragment {
  /**
   * View binding of this fragment, set in onCreateView.
   */
  public FragmentFeedListBinding binding;

  /**
   * Adapter for the recycler view, set in onViewCreated.
   */
  public FeedListAdapter feedListAdapter;

  /**
   * Kotlin Lazy built with the two provider functions, so the FeedListViewModel lives in this
   * fragment's own ViewModelStore. getValue creates it the first time and reuses it after that.
   */
  public final Lazy viewModel;

  public FeedListFragment() {
    FragmentStoreOwnerProvider ownerProvider = new FragmentStoreOwnerProvider(this);
    viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, ClassReferences.of(FeedListViewModel.class),
        new ViewModelStoreProvider(ownerProvider), this::getDefaultViewModelCreationExtras, null);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_feed_list, container, false);
    // id always names the view being looked up, so the exception names the first missing one. For
    // example, if the progress bar is found but rv_feeds is not, id is rv_feeds when the throw
    // runs.
    int id = R.id.progress_bar;
    SpinKitView progressBar = (SpinKitView) ViewBindings.findChildViewById(view, R.id.progress_bar);
    if (progressBar != null) {
      id = R.id.rv_feeds;
      RecyclerView rvFeeds = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_feeds);
      if (rvFeeds != null) {
        // The layout root is cast to FrameLayout, so the layout's root element must be one.
        FrameLayout root = (FrameLayout) view;
        binding = new FragmentFeedListBinding(root, progressBar, rvFeeds);
        return root;
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onStart() {
    super.onStart();
    FeedListViewModel viewModel = (FeedListViewModel) this.viewModel.getValue();
    // requireArguments throws if no arguments bundle was set. A bundle without the key yields 0.
    int widgetId = requireArguments().getInt("app_widget_id");
    CompositeDisposable disposables = viewModel.disposables;
    // Feed pipeline: the feeds Single is flattened into a Flowable of items, and each item is
    // loaded by FeedLoaderFunction, passed through the first WidgetFeedFunction, collected into a
    // list, mapped item by item and passed through the second WidgetFeedFunction.
    Single feeds = viewModel.repository.getFeeds();
    Flatteners flattener = Flatteners.FLATTEN;
    Objects.requireNonNull(feeds);
    Flowable flow = new SingleFlatMapFlow<>(feeds, flattener);
    FeedLoaderFunction loader = new FeedLoaderFunction(viewModel);
    int bufferSize = Flowable.bufferSize();
    // Errors are not delayed, and the default buffer size is used for both maximum concurrency and
    // prefetch.
    Flowable loaded = flow.flatMap(loader, false, bufferSize, bufferSize);
    WidgetFeedFunction firstFunction = new WidgetFeedFunction(viewModel, widgetId, 0);
    Objects.requireNonNull(loaded);
    FlowTransform transformed = new FlowTransform<>(loaded, firstFunction);
    FlowToList collected = new FlowToList<>(transformed);
    ListMappers mapper = ListMappers.MAP_ITEMS;
    SingleMap mapped = new SingleMap<>(collected, mapper);
    WidgetFeedFunction secondFunction = new WidgetFeedFunction(viewModel, widgetId, 1);
    // subscribeOn places the loading and mapping work on the IO scheduler.
    Single result = new SingleMap<>(mapped, secondFunction).subscribeOn(BackgroundSchedulers.IO);
    Scheduler mainThread = Schedulers.mainThread();
    // Results and errors are delivered on the main thread, so the consumers can update state that
    // drives the UI.
    SingleObserveOn observed = new SingleObserveOn<>(result, mainThread);
    LoadingStateCallback callback = new LoadingStateCallback(viewModel);
    // LoadingStateCallback hooks the start of the subscription. Errors go to FeedListErrorConsumer
    // and the final list goes to FeedListResultConsumer. Each onStart starts a new load, and the
    // subscription is tied to the ViewModel's disposables rather than the fragment's.
    Subscriptions.addTo(disposables, SubscribeHelpers.subscribeBy(new SingleHook<>(observed, callback),
        FeedListErrorConsumer.INSTANCE, new FeedListResultConsumer(viewModel)));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    RequestManager requestManager = Glide.with(this);
    // The adapter must exist before either observer runs, because both submit lists to it.
    this.feedListAdapter = new FeedListAdapter(requestManager);
    FragmentFeedListBinding binding = this.binding;
    RecyclerView rvFeeds = (RecyclerView) binding.rvFeeds;
    FeedListAdapter feedListAdapter = this.feedListAdapter;
    rvFeeds.setAdapter(feedListAdapter);

    // This CompositeDisposable belongs to the fragment's base class and is separate from the
    // ViewModel's.
    CompositeDisposable disposables = this.disposables;
    Observable state = ((FeedListViewModel) viewModel.getValue()).state;
    // Mode 0 of FeedListObserver renders each emitted state: it sets the visibility of the
    // progress bar and the list and fills the adapter.
    FeedListObserver stateObserver = new FeedListObserver(this, 0);
    Consumer<Throwable> onError = ErrorHandlers.ON_ERROR_MISSING;
    Callback onComplete = ErrorHandlers.EMPTY_ACTION::run;
    io.reactivex.rxjava3.disposables.DisposableContainer onSubscribe = disposables;
    Subscriptions.addTo(disposables, state.subscribe(stateObserver, onError, onComplete, onSubscribe));

    // Mark the selected item, at most once per 400 ms.
    CompositeDisposable disposables1 = this.disposables;
    FeedListAdapter feedListAdapter1 = this.feedListAdapter;
    // sample keeps only the most recent selection in each window. For example, with taps at 50 ms
    // and 300 ms, only the second is delivered, when the 400 ms window ends. observeOn is needed
    // because sample emits on a background scheduler, and the adapter must be updated on the main
    // thread.
    Subscriptions.addTo(disposables1, feedListAdapter1.selection.sample(400L, TimeUnit.MILLISECONDS)
        .observeOn(Schedulers.mainThread())
        .subscribe(new FeedListObserver(this, 1), onError, onComplete, onSubscribe));
  }
}
