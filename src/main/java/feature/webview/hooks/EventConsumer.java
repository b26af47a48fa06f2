/*
 * Routes a single callback, e, to one of five targets. The constructor overload used sets kind,
 * and target2 holds that overload's argument. e switches on kind and casts both target2 and the
 * incoming object. Kind 0 reports a failed custom-tab save, 1 forwards a Boolean to a web view
 * model, 2 signals a feed list update, 3 restyles the widget preview from its prefs, and 4 opens a
 * widget type's screen. A kind outside 0 to 4 makes e do nothing.
 */
package feature.webview.hooks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.ArticleBinding;
import app.binding.ActivityWebViewBinding;
import app.widget.configuration.WidgetPreviewFragment;
import app.widget.configuration.WidgetSettingsFragment;

import com.dradedex.mrga.feature.web.Theme;
import com.dradedex.mrga.feature.webview.WebViewViewModel;
import com.dradedex.mrga.feature.widget.configuration.FeedListViewModel;
import com.dradedex.mrga.feature.widget.create.WidgetCreateActivity;
import com.dradedex.mrga.feature.widget.create.WidgetType;
import com.dradedex.plenary.R;

import kotlin.jvm.internal.Intrinsics;

public final class EventConsumer implements af.f_2 {

    /**
     * Set only by a constructor and never changed, so the casts in each case of e match the stored
     * target.
     */
    public final int kind;
    public final Object target2;

    public EventConsumer(Context context) {
        this.kind = 0;
        this.target2 = context;
    }
    public EventConsumer(WebViewViewModel webViewViewModel) {
        this.kind = 1;
        this.target2 = webViewViewModel;
    }
    public EventConsumer(FeedListViewModel feedListViewModel) {
        this.kind = 2;
        this.target2 = feedListViewModel;
    }
    public EventConsumer(WidgetPreviewFragment widgetPreviewFragment) {
        this.kind = 3;
        this.target2 = widgetPreviewFragment;
    }
    public EventConsumer(WidgetCreateActivity widgetCreateActivity) {
        this.kind = 4;
        this.target2 = widgetCreateActivity;
    }

    /**
     * obj is cast to the type that the current kind expects, and a different type throws
     * ClassCastException; kind 2 never reads obj.
     */
    @Override
    public final void e(Object obj) {
        switch (kind) {
            case 0:
                final Context context = (Context) target2;
                final Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(context, "$context");
                // Prints the failure's stack trace, then shows a long toast with the save-error
                // string taken from the context's resources.
                throwable.printStackTrace();
                Toast.makeText(context, context.getString(R.string.custom_tab_save_err), Toast.LENGTH_LONG).show();
                return;
            case 1:
                final WebViewViewModel viewModel = (WebViewViewModel) target2;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The value is forwarded unchanged, so subscribers of booleanEvents see exactly
                // what arrived here.
                viewModel.booleanEvents.onNext(bool);
                return;
            case 2:
                final FeedListViewModel feedListViewModel = (FeedListViewModel) target2;
                Intrinsics.checkNotNullParameter(feedListViewModel, "this$0");
                // Emits the Updated singleton on the view model's events, whatever obj was.
                feedListViewModel.events.e(FeedListViewModel.Event.Updated.INSTANCE);
                return;
            case 3:
                final WidgetPreviewFragment widgetPreviewFragment = (WidgetPreviewFragment) target2;
                WidgetSettingsFragment.WidgetPrefs widgetPrefs = (WidgetSettingsFragment.WidgetPrefs) obj;
                Intrinsics.checkNotNullParameter(widgetPreviewFragment, "this$0");
                // The theme derived from the chosen prefs supplies the background and text colours
                // set below.
                Theme widgetTheme = widgetPrefs.theme.toTheme();
                ActivityWebViewBinding binding = widgetPreviewFragment.binding;
                // checkNotNull throws if the fragment's binding is null; every later step re-reads
                // the field and checks it again. Color.parseColor throws IllegalArgumentException
                // if a theme string is not a colour it can parse.
                Intrinsics.checkNotNull(binding);
                ((LinearLayout) binding.llWidgetPreview).setBackgroundColor(Color.parseColor(widgetTheme.primaryColorWithAlpha(widgetPrefs.opacity)));
                binding = widgetPreviewFragment.binding;
                Intrinsics.checkNotNull(binding);
                // The same theme text colour is applied to the title, time and content text of
                // both preview items, item1 and item2.
                ArticleBinding articleBinding = (ArticleBinding)binding.item1;
                ((TextView) articleBinding.titleText).setTextColor(Color.parseColor(widgetTheme.textColor));
                binding = widgetPreviewFragment.binding;
                Intrinsics.checkNotNull(binding);
                ArticleBinding articleBinding2 = (ArticleBinding)binding.item2;
                ((TextView) articleBinding2.titleText).setTextColor(Color.parseColor(widgetTheme.textColor));
                binding = widgetPreviewFragment.binding;
                Intrinsics.checkNotNull(binding);
                ArticleBinding articleBinding3 = (ArticleBinding)binding.item1;
                ((TextView) articleBinding3.timeText).setTextColor(Color.parseColor(widgetTheme.textColor));
                binding = widgetPreviewFragment.binding;
                Intrinsics.checkNotNull(binding);
                ArticleBinding articleBinding4 = (ArticleBinding)binding.item2;
                ((TextView) articleBinding4.timeText).setTextColor(Color.parseColor(widgetTheme.textColor));
                binding = widgetPreviewFragment.binding;
                Intrinsics.checkNotNull(binding);
                ArticleBinding articleBinding5 = (ArticleBinding)binding.item1;
                ((TextView) articleBinding5.tvContent).setTextColor(Color.parseColor(widgetTheme.textColor));
                binding = widgetPreviewFragment.binding;
                Intrinsics.checkNotNull(binding);
                ArticleBinding articleBinding6 = (ArticleBinding)binding.item2;
                ((TextView) articleBinding6.tvContent).setTextColor(Color.parseColor(widgetTheme.textColor));
                binding = widgetPreviewFragment.binding;
                Intrinsics.checkNotNull(binding);
                ArticleBinding articleBinding7 = (ArticleBinding)binding.item1;
                ImageView ivArticle = (ImageView) articleBinding7.ivArticle;
                Intrinsics.checkNotNullExpressionValue(ivArticle, "binding.item1.ivArticle");
                boolean z = widgetPrefs.showImage;
                // n3 starts at 8 (View.GONE) and is used for the second item's content text at the
                // end; only a true showContent turns it into 0 (View.VISIBLE).
                int n3 = 8;
                int n4;
                // Example: showImage false gives n4 = 8, so the first item's image becomes GONE;
                // showImage true gives 0, so it becomes VISIBLE.
                if (!z) {
                    n4 = 8;
                }
                else {
                    n4 = 0;
                }
                ivArticle.setVisibility(n4);
                binding = widgetPreviewFragment.binding;
                Intrinsics.checkNotNull(binding);
                ArticleBinding articleBinding8 = (ArticleBinding)binding.item2;
                ImageView ivArticle2 = (ImageView) articleBinding8.ivArticle;
                Intrinsics.checkNotNullExpressionValue(ivArticle2, "binding.item2.ivArticle");
                int n5;
                // Same rule as for the first item, written with the branches reversed.
                if (widgetPrefs.showImage) {
                    n5 = 0;
                }
                else {
                    n5 = 8;
                }
                ivArticle2.setVisibility(n5);
                binding = widgetPreviewFragment.binding;
                Intrinsics.checkNotNull(binding);
                ArticleBinding articleBinding9 = (ArticleBinding)binding.item1;
                TextView tvContent = (TextView) articleBinding9.tvContent;
                Intrinsics.checkNotNullExpressionValue(tvContent, "binding.item1.tvContent");
                // The content text follows showContent in the same way, here written as an inline
                // conditional.
                tvContent.setVisibility(widgetPrefs.showContent ? 0 : 8);
                binding = widgetPreviewFragment.binding;
                Intrinsics.checkNotNull(binding);
                ArticleBinding articleBinding10 = (ArticleBinding)binding.item2;
                TextView tvContent2 = (TextView) articleBinding10.tvContent;
                Intrinsics.checkNotNullExpressionValue(tvContent2, "binding.item2.tvContent");
                if (widgetPrefs.showContent) {
                    n3 = 0;
                }
                tvContent2.setVisibility(n3);
                return;
            case 4:
                final WidgetCreateActivity activity = (WidgetCreateActivity) target2;
                WidgetType wt = (WidgetType) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The widget type decides which activity opens; the extra marks that it was
                // reached from widget creation.
                Intent intent = new Intent(activity, wt.getActivityClass());
                intent.putExtra("from_create_widget", true);
                // Started for a result, so the result returns to this activity tagged with request
                // code 200.
                activity.startActivityForResult(intent, 200);
                return;
        }
    }
}
