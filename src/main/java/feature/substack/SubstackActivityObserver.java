/*
 * One consumer class serves three subscriptions of a SubstackActivity, chosen by the classId given
 * at construction. Id 0 takes a (loading, url) pair: it shows or hides the progress indicator and
 * sets the URL text, falling back to a default string. Id 1 reads the shown URL and starts
 * CreateFeedActivity for a result. Any other id treats the value as a SubstackCategory and opens
 * the newsletters screen for it.
 */
package feature.substack;

import android.content.Intent;

import com.dradedex.mrga.feature.assistant.substack.SubstackActivity;
import com.dradedex.mrga.feature.assistant.substack.SubstackNewslettersActivity;
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;
import com.dradedex.plenary.R;

import k3.Intrinsics;

import app.binding.SubstackBinding;

import kotlin.Pair;

public final class SubstackActivityObserver implements af.Consumer {
    public final int classId;

    public final SubstackActivity activity;

    public SubstackActivityObserver(SubstackActivity substackActivity, int i) {
        this.classId = i;
        this.activity = substackActivity;
    }

    @Override // af.Consumer
    public final void accept(Object obj) {
        int i = this.classId;
        SubstackActivity substackActivity = this.activity;
        // classId selects which subscription this consumer serves
        switch (i) {
            case 0:
                // Pair first is a Boolean loading flag and second a possibly null URL string; the
                // casts throw ClassCastException for other types.
                Pair pair = (Pair) obj;
                Intrinsics.e(substackActivity, "this$0");
                boolean booleanValue = ((Boolean) pair.getFirst()).booleanValue();
                String str = (String) pair.getSecond();
                if (booleanValue) {
                    SubstackBinding substackBinding = substackActivity.binding;
                    if (substackBinding != null) {
                        substackBinding.indicator.show();
                    } else {
                        // Reached only when binding is still unset; throw null then ends the call
                        // with a NullPointerException.
                        Intrinsics.o("binding");
                        throw null;
                    }
                } else {
                    SubstackBinding substackBinding2 = substackActivity.binding;
                    if (substackBinding2 == null) {
                        Intrinsics.o("binding");
                        throw null;
                    }
                    substackBinding2.indicator.hide();
                }
                // Both branches set the text, so each emission replaces what the previous one
                // showed; a null URL shows the default URL resource.
                if (str == null) {
                    SubstackBinding substackBinding3 = substackActivity.binding;
                    if (substackBinding3 != null) {
                        substackBinding3.tvUrl.setText(R.string.substack_default_url);
                        return;
                    } else {
                        Intrinsics.o("binding");
                        throw null;
                    }
                } else {
                    SubstackBinding substackBinding4 = substackActivity.binding;
                    if (substackBinding4 != null) {
                        substackBinding4.tvUrl.setText(str);
                        return;
                    } else {
                        Intrinsics.o("binding");
                        throw null;
                    }
                }
            case 1:
                // The incoming value is ignored; the URL is whatever tvUrl shows at the moment,
                // such as the text set by case 0.
                Intrinsics.e(substackActivity, "this$0");
                SubstackBinding substackBinding5 = substackActivity.binding;
                if (substackBinding5 == null) {
                    Intrinsics.o("binding");
                    throw null;
                }
                String obj2 = substackBinding5.tvUrl.getText().toString();
                Intent intent = new Intent(substackActivity, CreateFeedActivity.class);
                intent.putExtra("url", obj2);
                // Request code 108 identifies this launch when its result returns to the activity.
                substackActivity.startActivityForResult(intent, 108);
                return;
            default:
                // Every classId other than 0 and 1 lands here, so the value must be a
                // SubstackCategory or the cast throws ClassCastException.
                SubstackCategory substackCategory = (SubstackCategory) obj;
                Intrinsics.e(substackActivity, "this$0");
                Intrinsics.d(substackCategory, "it");
                Intent intent2 = new Intent(substackActivity, SubstackNewslettersActivity.class);
                // The category travels as a Parcelable extra, written by writeToParcel and rebuilt
                // through SubstackCategory.CREATOR.
                intent2.putExtra("category", substackCategory);
                substackActivity.startActivity(intent2);
                return;
        }
    }
}
