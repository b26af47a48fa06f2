/*
 * Runs the confirm action of four different dialogs, chosen by the constructor that built the
 * listener. Each constructor fixes kind and fills the dialog plus the three untyped slots, and
 * onClick casts the slots back according to kind. Kind 0 turns a typed search term into a news
 * search feed address and opens the feed creator. Kind 1 adds a typed domain to the saved
 * custom-domain set. Kinds 2 and 3 save a checkbox state and close the dialog, then open the
 * premium screen or run a callback.
 */
package app.topic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.dradedex.mrga.feature.assistant.googlenews.topic.GNewsTopicActivity;
import com.dradedex.mrga.feature.customdomain.CustomDomains;
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;
import com.dradedex.mrga.feature.premium.PremiumActivity;
import com.dradedex.mrga.feature.premium.PremiumFeature;

import app.binding.DialogEnterSearchTermBinding;
import app.settings.SettingsFragment;
import collections.CollectionUtils;
import functions.Function0;
import androidx.preference.PreferenceViewHolder;
import strings.StringUtils;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public final class ConfirmClickListener implements View.OnClickListener {
    /**
     * Slot types depend on kind, so each constructor's assignments must match the casts in its
     * onClick case, or the click throws ClassCastException.
     */
    public final Object o1;
    public final Object o2;
    public final Dialog dialog;
    public final Object o3;
    public final int kind;

    public ConfirmClickListener(String queryValue,
                                DialogEnterSearchTermBinding dialogEnterSearchTermBinding,
                                Dialog dialog,
                                GNewsTopicActivity activity) {
        kind = 0;

        this.o1 = queryValue;
        this.o2 = dialogEnterSearchTermBinding;
        this.dialog = dialog;
        this.o3 = activity;

    }

    public ConfirmClickListener(CustomDomains customDomains,
                                AppCompatEditText editText,
                                PreferenceViewHolder holder,
                                Dialog dialog) {
        kind = 1;

        this.o1 = customDomains;
        this.o2 = editText;
        this.o3 = holder;
        this.dialog = dialog;


    }

    public ConfirmClickListener(SharedPreferences prefs,
                                Dialog dialog,
                                Activity handleExternalAppEducationDialog,
                                MaterialCheckBox dontShowCheckBox) {
        kind = 2;
        this.o1 = prefs;
        this.dialog = dialog;
        this.o2 = handleExternalAppEducationDialog;
        this.o3 = dontShowCheckBox;

    }

    public ConfirmClickListener(SharedPreferences prefs,
                                Dialog dialog,
                                Function0 afterExternal,
                                MaterialCheckBox dontShowCheckBox) {
        kind = 3;
        this.o1 = prefs;
        this.dialog = dialog;
        this.o2 = afterExternal;
        this.o3 = dontShowCheckBox;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                String queryValue = (String) this.o1;
                DialogEnterSearchTermBinding dialogEnterSearchTermBinding = (DialogEnterSearchTermBinding) this.o2;
                Dialog dialog = this.dialog;
                GNewsTopicActivity host = (GNewsTopicActivity) this.o3;
                String format = "https://news.google.com/rss/search?%s&q=%s";
                Editable searchTerm = dialogEnterSearchTermBinding.etSearchTerm.getText();
                // The term is trimmed and percent-encoded, so "  climate change " becomes
                // "climate%20change". If the field has no Editable, the argument is null and
                // String.format writes the word null into the query.
                Object[] args = new Object[]{queryValue, searchTerm == null ? null : Uri.encode(StringUtils.trim(searchTerm).toString())};
                // queryValue is placed between '?' and '&q=' without encoding, and the encoded
                // term goes after '&q='.
                String url = String.format(format, Arrays.copyOf(args, 2));
                // The dialog closes before the feed screen starts, and the result returns to the
                // topic activity under request code 108.
                dialog.dismiss();
                Intent intent = new Intent(host, CreateFeedActivity.class);
                intent.putExtra("url", url);
                host.startActivityForResult(intent, 108);
                return;
            case 1:
                CustomDomains this_ = (CustomDomains) this.o1;
                AppCompatEditText editText = (AppCompatEditText) this.o2;
                PreferenceViewHolder holder = (PreferenceViewHolder) this.o3;
                Dialog dialog1 = this.dialog;
                SettingsFragment.Companion companion = SettingsFragment.Companion;
                // Reads the saved set and falls back to the keys of SettingsFragment's domain-name
                // map when nothing is stored. It then copies the set into a mutable one so the new
                // entry can be added.
                Set<String> domains = this_.getPersistedStringSet(CollectionUtils.toSet(companion.getDomainNames().keySet()));
                domains = CollectionUtils.toMutableSet(domains);
                Editable url1 = editText.getText();
                // Throws NullPointerException if the field has no Editable. The text is added as
                // typed, and a value already in the set leaves the set unchanged.
                Objects.requireNonNull(url1);
                domains.add(url1.toString());
                // The holder's list is refreshed from the same set that is then saved, so the
                // shown and stored domains match before the dialog closes.
                this_.populateDomains(domains, holder);
                this_.saveDomains(domains);
                dialog1.dismiss();
                return;
            case 2:
                SharedPreferences prefs1 = (SharedPreferences) this.o1;
                Dialog dialog2 = this.dialog;
                Activity this_1 = (Activity) this.o2;
                MaterialCheckBox dontShowCheckBox = (MaterialCheckBox) this.o3;
                // The checkbox state is stored under custom_domains_edu. apply() updates the
                // in-memory preferences at once and writes to disk in the background.
                SharedPreferences.Editor editor = prefs1.edit();
                editor.putBoolean("custom_domains_edu", dontShowCheckBox.isChecked());
                editor.apply();
                dialog2.dismiss();
                // The premium screen opens with the Amoled feature only after the dialog has been
                // dismissed.
                this_1.startActivity(PremiumActivity.Companion.newIntent(this_1, PremiumFeature.Amoled));
                return;

            default:
                // Matches kind 2 up to the dismiss, then runs the caller's callback instead of
                // opening a screen. Any kind other than 0 to 2 lands here, so the slots must hold
                // these types.
                SharedPreferences prefs1_ = (SharedPreferences) this.o1;
                Dialog dialog2_ = this.dialog;
                Function0 afterExternal = (Function0) this.o2;
                MaterialCheckBox dontShowCheckBox_ = (MaterialCheckBox) this.o3;
                SharedPreferences.Editor editor_ = prefs1_.edit();
                editor_.putBoolean("custom_domains_edu", dontShowCheckBox_.isChecked());
                editor_.apply();
                dialog2_.dismiss();
                afterExternal.invoke();
                return;

        }
    }


}
