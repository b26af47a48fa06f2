/*
 * Handles three kinds of click for a custom-domains preference row. Kind 0 builds a title-less
 * dialog for entering a domain name, with a text watcher on the save button and a confirm listener
 * that receives the preference, field, holder and dialog. Kind 1 opens the premium screen for the
 * external-open feature. Kind 2 removes the tapped domain's view from the domains container and
 * persists the tags of the views that remain as the new string set.
 */
package app.domains;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.preference.PreferenceViewHolder;

import app.topic.ConfirmClickListener;

import com.dradedex.mrga.feature.customdomain.CustomDomains;
import com.dradedex.mrga.feature.premium.PremiumActivity;
import com.dradedex.mrga.feature.premium.PremiumFeature;
import com.dradedex.plenary.R;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class DomainClickListener implements android.view.View.OnClickListener {
    public final CustomDomains owner;
    public final PreferenceViewHolder holder;
    /**
     * Selects the onClick branch. The second constructor always sets 2 and the first takes any
     * value; anything other than 0 or 1 goes to the removal branch.
     */
    public final int kind;

    public DomainClickListener(CustomDomains customDomains, PreferenceViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = customDomains;
        this.holder = holder;
    }

    public DomainClickListener(PreferenceViewHolder holder, CustomDomains customDomains) {
        this.kind = 2;
        this.holder = holder;
        this.owner = customDomains;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CustomDomains preference = this.owner;
                PreferenceViewHolder viewHolder = this.holder;
                Intrinsics.checkNotNullParameter(preference, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                View addDomainDialogView = LayoutInflater.from(preference.getContext()).inflate(R.layout.dialog_cutom_domain, null);
                Dialog dialog = new Dialog(preference.getContext());
                // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before
                // setContentView, because the window rejects feature requests once content is set.
                dialog.requestWindowFeature(1);
                dialog.setContentView(addDomainDialogView);
                AppCompatEditText domainNameEt = (AppCompatEditText) dialog.findViewById(R.id.etName);
                Button saveBtn = (Button) dialog.findViewById(R.id.btnSave);
                // The show listener posts a keyboard request to the name field once the dialog
                // appears.
                dialog.setOnShowListener(new DialogShowListener(domainNameEt));
                domainNameEt.addTextChangedListener(new ButtonTextWatcher(saveBtn));
                saveBtn.setOnClickListener(new ConfirmClickListener(preference, domainNameEt, viewHolder, dialog));
                dialog.show();
                break;
            case 1:
                CustomDomains premiumPreference = this.owner;
                PreferenceViewHolder premiumHolder = this.holder;
                Intrinsics.checkNotNullParameter(premiumPreference, "this$0");
                Intrinsics.checkNotNullParameter(premiumHolder, "$holder");
                PremiumActivity.Launcher launcher = PremiumActivity.LAUNCHER;
                Context context = premiumPreference.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Intent intent = launcher.createIntent(context, PremiumFeature.ExternalOpen);
                Context holderContext = premiumHolder.itemView.getContext();
                // The activity is started from the item view's context, although the intent was
                // built with the preference's context.
                holderContext.startActivity(intent);
                break;
            default:
                PreferenceViewHolder containerHolder = this.holder;
                CustomDomains domainsPreference = this.owner;
                Intrinsics.checkNotNullParameter(containerHolder, "$holder");
                Intrinsics.checkNotNullParameter(domainsPreference, "this$0");
                // The clicked view's tag, as a string, is compared below with the tag of every
                // child in the container.
                String domain = view.getTag().toString();
                int viewCount = ((LinearLayout) containerHolder.itemView.findViewById(R.id.llDomainsContainer)).getChildCount();
                Set<String> allDomainsList = new LinkedHashSet<>();
                Set<View> childViews = new LinkedHashSet<>();
                // Children are copied into a set first so that removing views below cannot shift
                // the indexes being read. An empty container skips the loop, and an empty set is
                // then persisted.
                if (viewCount > 0) {
                    int index = 0;
                    do {
                        int nextIndex = index + 1;
                        View childView = ((LinearLayout) containerHolder.itemView.findViewById(R.id.llDomainsContainer)).getChildAt(index);
                        Intrinsics.checkNotNullExpressionValue(childView, "childView");
                        childViews.add(childView);
                        index = nextIndex;
                    } while (index < viewCount);
                }

                for (View child : childViews) {
                    // Example: children tagged a, b and c, with a click tagged b, lose the b view
                    // and leave {a, c} in insertion order. Every child whose tag matches is
                    // removed, and duplicate remaining tags collapse into one entry.
                    if (Intrinsics.areEqual(child.getTag(), domain)) {
                        ((LinearLayout) containerHolder.itemView.findViewById(R.id.llDomainsContainer)).removeView(child);
                    } else {
                        allDomainsList.add(child.getTag().toString());
                    }
                }

                // The stored set is replaced by the tags of the surviving children only.
                domainsPreference.persistStringSet(allDomainsList);
                break;
        }
    }
}
