/*
 * Sets up a widget configuration screen whose concrete subclass supplies the widget type. onCreate
 * reads the widget id and a create-flow flag from the launching intent, builds a feed list page
 * and a preview page that carry that id, and sets up the pager and tabs. It presets a cancelled
 * result, then subscribes to the pro flag, to throttled clicks on two premium buttons, and to
 * clicks on the save button. Each subscription is added to the inherited disposables container.
 */
package app.widget.configuration;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.tabs.TabLayoutMediator;
import com.dradedex.mrga.feature.widget.create.WidgetType;
import com.dradedex.plenary.R;

import javax.inject.Inject;

import app.binding.FeedFragmentBinding;
import app.feed.backup.ProGateConsumer;
import app.belberia.Dispatcher;
import app.ui.ActivityFragmentAdapter;
import app.ui.sheet.BaseActivity;
import clicks.ViewClicksObservable;
import data.WidgetConfigurationStore;
import extensions.Subscriptions;
import functions.ErrorHandlers;
import app.saved.list.ClickListener;
import com.f2prateek.rx.preferences3.RxSharedPreferences;
import schedulers.Schedulers;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public abstract class FeedFragment extends BaseActivity {
  /**
   * This is the platform's invalid widget id; it stands in whenever the intent gives no id.
   */
  public static final int NO_WIDGET_ID = AppWidgetManager.INVALID_APPWIDGET_ID;

  @Inject public RxSharedPreferences rxPreferences;
  @Inject public com.squareup.moshi.Moshi moshi;
  @Inject public WidgetConfigurationStore prefsHelper;

  /**
   * The subclass's type is passed by name to the preview page and also chooses the preview image.
   */
  public abstract WidgetType getWidgetType();

  public FeedFragmentBinding binding;
  /**
   * Tab titles in page order: the feed picker first, then settings. The titles field aliases this
   * same list, so a change made through either name shows in both.
   */
  public final ArrayList<Integer> tabTitleIds = new ArrayList<>(Arrays.asList(
      R.string.select_feed,
      R.string.settings
  ));
  /** The tabs' titles, under the name that the tab configurer (app.belberia.Dispatcher) reads. */
  public final ArrayList<Integer> titles = tabTitleIds;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Each read falls back when the intent or its extras are missing; a launch with no extras
    // gives NO_WIDGET_ID and false.
    int appWidgetIdFromIntent = getIntent() != null && getIntent().getExtras() != null ?
        getIntent().getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, NO_WIDGET_ID) : NO_WIDGET_ID;
    boolean fromCreateWidget = getIntent() != null && getIntent().getExtras() != null ?
        getIntent().getExtras().getBoolean("from_create_widget", false) : false;

    binding = FeedFragmentBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    FeedListFragment feedListFragment = new FeedListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("app_widget_id", appWidgetIdFromIntent);
    feedListFragment.setArguments(bundle);
    WidgetType widgetType = getWidgetType();

    WidgetPreviewFragment widgetPreviewFragment = new WidgetPreviewFragment();
    Bundle previewBundle = new Bundle();
    previewBundle.putInt("app_widget_id", appWidgetIdFromIntent);
    previewBundle.putString("widget_type", widgetType.name());
    widgetPreviewFragment.setArguments(previewBundle);

    ActivityFragmentAdapter adapter = new ActivityFragmentAdapter(FeedFragment.this);
    binding.viewpagerConfigs.setAdapter(adapter);

    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);

    Intent resultValue = new Intent();
    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIdFromIntent);
    // The result is preset to cancelled with the widget id, so leaving without saving reports
    // cancellation to the host; the same intent goes to the save action.
    setResult(RESULT_CANCELED, resultValue);

    // The screen closes only when both the id and the create flag are absent; the flag lets the
    // create flow continue without an id. finish does not return early, so the setup below still
    // runs in this call.
    if (appWidgetIdFromIntent == NO_WIDGET_ID && !fromCreateWidget) {
      finish();
    }

    binding.toolbar.setNavigationOnClickListener(new ClickListener(this));

    Dispatcher dispatcher = new Dispatcher(FeedFragment.this);
    new TabLayoutMediator(
        binding.tabLayout,
        binding.viewpagerConfigs,
        dispatcher
    ).attach();

    binding.ivWidgetPreview.setImageResource(getWidgetType().previewImage());
    // The pro preference falls back to false when unset, and its changes are observed as a stream.
    ve.l_2<Boolean> hasProFlow = new ve.l_2<>(rxPreferences.getBoolean("pref_has_pro", false).asObservable());

    // Each pro value is handled by ProGateConsumer together with the pager adapter and both pages.
    Subscriptions.plusAssign(disposables,
        hasProFlow.subscribe(
            new ProGateConsumer(1, this, adapter, feedListFragment, widgetPreviewFragment),
            ErrorHandlers.onError,
            ErrorHandlers.onComplete,
            ErrorHandlers.onNext
        ));

    // A limit of one keeps the neighbouring page alive, so with two tabs both pages stay created.
    binding.viewpagerConfigs.setOffscreenPageLimit(1);

    // Clicks pass through a 400 ms throttle and are handled on the main thread, where each opens
    // the premium screen.
    Subscriptions.plusAssign(disposables,
        new ViewClicksObservable(binding.clBuyPremium)
            .throttle(400L, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.mainThread())
            .subscribe(
                unit -> {
                  Intent intent = new Intent(this, PremiumContainerActivity.class);
                  startActivity(intent);
                },
                ErrorHandlers.onError,
                ErrorHandlers.onComplete,
                ErrorHandlers.onNext
            )
    );

    // The floating premium button repeats the same throttled path to the premium screen.
    Subscriptions.plusAssign(disposables,
        new ViewClicksObservable(binding.fabViewPremiumPlans)
            .throttle(400L, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.mainThread())
            .subscribe(
                unit -> {
                  Intent intent = new Intent(this, PremiumContainerActivity.class);
                  startActivity(intent);
                },
                ErrorHandlers.onError,
                ErrorHandlers.onComplete,
                ErrorHandlers.onNext
            )
    );
    // Saving hands both pages, the create flag, the preset result, the widget id and the widget
    // manager to WidgetSaveAction. The cast requires the concrete activity to be a
    // WidgetConfigurationActivity.
    Subscriptions.plusAssign(disposables,
        new ViewClicksObservable(binding.fabSave)
            .throttle(400L, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.mainThread())
            .subscribe(
                new WidgetSaveAction(
                    feedListFragment,
                    widgetPreviewFragment,
                    (WidgetConfigurationActivity) this,
                    fromCreateWidget,
                    resultValue,
                    appWidgetIdFromIntent,
                    appWidgetManager
                ),
                ErrorHandlers.onError,
                ErrorHandlers.onComplete,
                ErrorHandlers.onNext
            )
    );
  }
}
