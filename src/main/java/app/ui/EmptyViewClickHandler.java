/*
 * Reacts to an emitted Unit, a click, by starting a screen chosen by the action code fixed at
 * construction. Codes 0 to 3 pick recommended categories, a document picker, feed creation and the
 * assistant list. Any other code, negative ones included, opens feed search. Each branch casts the
 * item to Unit, so an item of another type fails with ClassCastException. Each branch also checks
 * that the activity is non-null before starting anything.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.dradedex.mrga.feature.assistant.list.AssistantListActivity;
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;
import com.dradedex.mrga.feature.searchfeeds.SearchFeedsActivity;
import com.dradedex.mrga.feature.subscriptions.recommendations.categories.RecommendedCategoriesActivity;
import com.dradedex.plenary.R;

import feature.view.widgets.UiUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import rxfunctions.Consumer;

public final class EmptyViewClickHandler implements Consumer {
    public final Activity activity;
    public final int action;

    public EmptyViewClickHandler(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void accept(Object p) {
        switch (action) {
            case 0:
                { Unit unit = (Unit) p;
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "$this_handleEmptyViewClicks");
                activity.startActivity(new Intent(activity, RecommendedCategoriesActivity.class));
                return;
                }
            case 1:
                { Unit unit = (Unit) p;
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "$this_handleEmptyViewClicks");

                try {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    activity.startActivityForResult(intent, 100);
                } catch (ActivityNotFoundException e) {
                    UiUtils.showToast(activity, R.string.no_app_found_to_handle_request);
                }

                return;
                }
            case 2:
                { Unit unit = (Unit) p;
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "$this_handleEmptyViewClicks");
                // The intent comes from CreateFeedActivity's companion factory, given null as its
                // second argument, instead of a plain class intent.
                activity.startActivity(CreateFeedActivity.Companion.newIntent(activity, null));
                return;
                }
            case 3:
                { Unit unit = (Unit) p;
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "$this_handleEmptyViewClicks");
                activity.startActivity(new Intent(activity, AssistantListActivity.class));
                return;
                }
            default:
                { Unit unit = (Unit) p;
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "$this_handleEmptyViewClicks");
                activity.startActivity(new Intent(activity, SearchFeedsActivity.class));
                return;
                }
        }
    }
}
