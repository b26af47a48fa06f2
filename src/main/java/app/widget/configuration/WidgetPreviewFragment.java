/*
 * Shows a mock widget with two sample articles over a sample wallpaper, hosts the widget settings
 * screen beneath it, and redraws the mock whenever those settings change. onCreateView inflates
 * the layout and builds the binding. onViewCreated then fills the sample rows, places the child
 * WidgetSettingsFragment into prefs_container and subscribes to that fragment's prefsObservable,
 * handing each distinct WidgetPrefs to a WidgetPreviewUpdater. PrefsFragmentFactory builds the
 * child from this fragment's app_widget_id and widget_type arguments, so both must be set before
 * the child is first requested.
 */
package app.widget.configuration;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.dradedex.mrga.feature.widget.create.WidgetType;
import com.dradedex.plenary.R;

import java.util.Calendar;

import app.binding.ActivityWebViewBinding;
import app.binding.ArticleBinding;
import functions.Function0;
import handlers.ErrorHandlers;
import kt.Lazy;
import ktinternal.Intrinsics;
import lambdas.FunctionLambda;
import preview.WidgetPreviewUpdater;
import subscriptions.Subscriptions;
import app.util.ViewBindings;

public final class WidgetPreviewFragment extends HiltWidgetPrefsFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Built on demand by PrefsFragmentFactory through getPrefsFragment; onViewCreated reads it
     * twice, once to host the fragment and once to subscribe to its prefsObservable.
     */
    public final Lazy<WidgetSettingsFragment> prefsFragment =
            Lazies.lazy(new PrefsFragmentFactory());

    /**
     * Set by onCreateView and read by onViewCreated; it is null until the view has been created.
     */
    public ActivityWebViewBinding binding;

    public WidgetPreviewFragment() {
    }

    public final WidgetSettingsFragment getPrefsFragment() {
        return prefsFragment.getValue();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_widget_preview_prefs, container, false);
        // missingId always holds the ID about to be looked up, so if a lookup returns null the
        // exception below names that view; e.g. if item_1 is found but item_2 is not, missingId is
        // still item_2 when the chain falls through.
        int missingId = R.id.item_1;
        View item1View = ViewBindings.findChildViewById(view, R.id.item_1);
        if (item1View != null) {
            ArticleBinding item1 = ArticleBinding.bind(item1View);
            missingId = R.id.item_2;
            View item2View = ViewBindings.findChildViewById(view, R.id.item_2);
            if (item2View != null) {
                ArticleBinding item2 = ArticleBinding.bind(item2View);
                missingId = R.id.iv_sample_wallpaper;
                ImageView sampleWallpaper = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_sample_wallpaper);
                if (sampleWallpaper != null) {
                    missingId = R.id.ll_widget_preview;
                    LinearLayout widgetPreview = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_widget_preview);
                    if (widgetPreview != null) {
                        missingId = R.id.prefs_container;
                        FrameLayout prefsContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.prefs_container);
                        if (prefsContainer != null) {
                            // The inflated root must be a NestedScrollView, or this cast throws
                            // ClassCastException.
                            NestedScrollView root = (NestedScrollView) view;
                            binding = new ActivityWebViewBinding(root, item1, item2, sampleWallpaper, widgetPreview, prefsContainer);
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // onCreateView must already have set binding, so this check fails before any view is
        // touched.
        Intrinsics.checkNotNull(binding);
        ((TextView) ((ArticleBinding) binding.item1).titleText).setText(R.string.dummy_title_1);
        ((TextView) ((ArticleBinding) binding.item1).contentText).setText(R.string.dummy_content);

        ((TextView) ((ArticleBinding) binding.item2).titleText).setText(R.string.dummy_title_2);
        ((TextView) ((ArticleBinding) binding.item2).contentText).setText(R.string.dummy_content);

        // Fixed offsets of two and four hours before now give the sample rows relative times such
        // as "2 hours ago" and "4 hours ago".
        Calendar twoHoursAgo = Calendar.getInstance();
        twoHoursAgo.add(Calendar.HOUR_OF_DAY, -2);

        Calendar fourHoursAgo = Calendar.getInstance();
        fourHoursAgo.add(Calendar.HOUR_OF_DAY, -4);

        ((TextView) ((ArticleBinding) binding.item1).timeText).setText(DateUtils.getRelativeTimeSpanString(
                twoHoursAgo.getTimeInMillis())
        );
        ((TextView) ((ArticleBinding) binding.item2).timeText).setText(DateUtils.getRelativeTimeSpanString(
                fourHoursAgo.getTimeInMillis())
        );

        // Both sample rows show the launcher icon as their image.
        Glide.with(this).load(R.mipmap.ic_launcher_round)
                .into((ImageView) ((ArticleBinding) binding.item1).coordinatorLayout);

        Glide.with(this).load(R.mipmap.ic_launcher_round)
                .into((ImageView) ((ArticleBinding) binding.item2).coordinatorLayout);

        // replace, not add, leaves a single settings fragment in the container if the view is
        // created again; commit is asynchronous, so the child is attached after this method has
        // gone on.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.prefs_container, getPrefsFragment());
        transaction.commit();

        // distinctUntilChanged compares snapshots with WidgetPrefs.equals, so a snapshot equal to
        // the previous one does not redraw the preview; the subscription is kept in disposables.
        Subscriptions.add(disposables,
                getPrefsFragment().prefsObservable.distinctUntilChanged()
                .subscribe(new WidgetPreviewUpdater(this),
                        ErrorHandlers.ON_ERROR,
                        ErrorHandlers.EMPTY_ACTION,
                        disposables)
        );
    }

    /**
     * Builds the hosted settings fragment and passes on the widget ID and type it needs in
     * onCreatePreferences.
     */
    private final class PrefsFragmentFactory extends FunctionLambda implements Function0 {
        public PrefsFragmentFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            // requireArguments throws IllegalStateException if this fragment has no arguments; a
            // missing or unknown widget_type fails at checkNotNull or valueOf here, not in the
            // child.
            int appWidgetId = requireArguments().getInt("app_widget_id");
            String widgetTypeName = requireArguments().getString("widget_type");
            Intrinsics.checkNotNull(widgetTypeName);
            WidgetType wType = WidgetType.valueOf(widgetTypeName);
            Fragment fragment = new WidgetSettingsFragment();
            Bundle arguments = new Bundle();
            // These are the same keys that WidgetSettingsFragment.onCreatePreferences reads back.
            arguments.putInt("app_widget_id", appWidgetId);
            arguments.putString("widget_type", wType.name());
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
