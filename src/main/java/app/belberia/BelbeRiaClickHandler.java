/*
 * Handles three BelbeRia actions, with kind choosing which one accept(Object) runs. Kind 0 opens
 * the feed preview screen for a recommended feed. Kind 1 launches an UpdateSubscriptionTask in the
 * view model's scope for that feed and the activity's current category. Any other kind opens a
 * link built from the activity's base URL and the category name. The activity's category, and for
 * the link its linkManagerFactory, must be set before these actions run.
 */
package app.belberia;

import android.content.Intent;

import com.dradedex.mrga.feature.feedpreview.FeedPreviewActivity;
import com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaActivity;
import com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaViewModel;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.store.entities.SourceType;

import app.feed.create.FeedResult;
import categories.CategoryAndFeeds;
import kotlin.collections.EmptyList;
import consumers.Consumer;
import app.widget.configuration.Builders;
import links.LinkManagerFactory;
import runtime.Intrinsics;
import scopes.ViewModelScopes;
import kotlin.text.StringsKt;

public final class BelbeRiaClickHandler implements Consumer {
    public final int kind;
    public final  BelbeRiaActivity activity;
    public BelbeRiaClickHandler(BelbeRiaActivity activity, int kind) {
       this.kind = kind;
       this.activity = activity;
    }

    public void accept(CategoryAndFeeds.CategoryFeed categoryFeed) {
        BelbeRiaActivity this$0 = activity;
        int REQUEST_CODE = BelbeRiaActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String str = categoryFeed.url;
        String str2 = categoryFeed.name;
        String str3 = categoryFeed.domain;
        String str4 = categoryFeed.iconUrl;
         String str5 = categoryFeed.description;
         SourceType feedType = categoryFeed.feedType;
         EmptyList emptyList = EmptyList.INSTANCE;
         // Only the url, name, domain, icon URL, description and type are copied from the
         // recommended feed. The remaining arguments are fixed to false and two EmptyList
         // instances.
         FeedResult feedResult = new FeedResult(str, str2, str3, str4, str5, false, feedType, emptyList, emptyList);
        Intent intent = new Intent(this$0, FeedPreviewActivity.class);
        // The preview screen receives the feed under the extra key "feed".
        intent.putExtra("feed", feedResult);
        this$0.startActivity(intent);
    }

        public void accept2(CategoryAndFeeds.CategoryFeed categoryFeed) {
        BelbeRiaActivity this$0 = activity;
        int REQUEST_CODE = BelbeRiaActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BelbeRiaViewModel viewModel = this$0.getViewModel();
        Intrinsics.checkNotNullExpressionValue(categoryFeed, "it");
        CategoryEntity category = this$0.category;
        if (category != null) {
            // The category id is read when the click arrives, so the task uses the category the
            // activity holds at that moment.
            long categoryId = category.id;
            Builders.launch(ViewModelScopes.viewModelScope(viewModel), null, 0, new UpdateSubscriptionTask(categoryFeed, viewModel, categoryId, null), 3, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("category");
            throw null;
        }
    }

    @Override
    public final void accept(Object p1) {
        // Kind 0 and 1 take a CategoryFeed, and any other kind a DisplayText; a mismatched element
        // type fails with ClassCastException.
        switch (this.kind) {
            case 0:
                accept((CategoryAndFeeds.CategoryFeed) p1);
                return;
            case 1:
                accept2((CategoryAndFeeds.CategoryFeed) p1);
                return;
            default:
                        accept3((DisplayText) p1);
                        return;

        }
    }

    public void accept3(DisplayText displayText) {
        BelbeRiaActivity this$0 = activity;
        int REQUEST_CODE = BelbeRiaActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String baseUrl = this$0.baseUrl;
        CategoryEntity category = this$0.category;
        if (category != null) {
            // "&" in the category name becomes "%26" so it is not taken as a query separator. For
            // example, "Arts & Design" is appended as "Arts %26 Design", with spaces left as they
            // are.
            String url = Intrinsics.stringPlus(baseUrl, StringsKt.replace(category.name, "&", "%26", false));
            LinkManagerFactory linkManagerFactory = this$0.linkManagerFactory;
            if (linkManagerFactory != null) {
                this$0.startActivity(linkManagerFactory.create(this$0, url).toIntent(""));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("linkManagerFactory");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("category");
        throw null;
    }
}
