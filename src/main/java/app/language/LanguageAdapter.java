/*
 * Shows the language list in a RecyclerView: each row is inflated from item_language, wrapped in a
 * DialogBinding and held by a LanguageViewHolder, which writes the language name and shows or
 * hides a check mark. A full bind goes through bind, while a rebind carrying the SELECTION payload
 * only calls updateCheck, so a change of selection redraws just the mark instead of the whole row.
 */
package app.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.BindingItemAdapter;
import base.BindingViewHolder;
import base.ItemPayload;
import app.binding.DialogBinding;
import com.google.android.material.card.MaterialCardView;
import com.dradedex.plenary.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class LanguageAdapter extends BindingItemAdapter {

    public LanguageAdapter(SharedPreferences prefs) {
        // BindingItemAdapter gives these constructor arguments their meaning; only the preferences
        // come from the caller.
        super(false, 0, prefs, 3);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
        // An empty payload list means a full rebind; a non-empty list without SELECTION falls
        // through both branches and leaves the row as it is.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (payloads.contains(ItemPayload.SELECTION)) {
            // Only the selection changed: update the check mark
            Object item = this.getItem(position);
            holder.updateCheck((LanguageItem) item);
        }
    }

    @Override
    public BindingViewHolder<LanguageItem, DialogBinding> onCreateViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_language, parent, false);
        // missingId is moved forward before each lookup, so the exception below names the first
        // required view that the inflated layout lacks.
        int missingId = R.id.iv_selected;
        ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_selected);
        if (ivSelected != null) {
            missingId = R.id.tv_language_name;
            TextView tvLanguageName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_language_name);
            if (tvLanguageName != null) {
                // The inflated root itself is cast to MaterialCardView, so the layout's root view
                // must be one.
                MaterialCardView cardView = (MaterialCardView) view;
                DialogBinding binding = new DialogBinding(cardView, ivSelected, tvLanguageName);
                return new LanguageViewHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final class LanguageViewHolder extends BindingViewHolder {

        public final TextView nameView;

        public final ImageView checkView;

        /**
         * Set up in the constructor: the scale_out animation is loaded on the first read of this
         * value and the same instance is returned afterwards.
         */
        public final Lazy scaleOutAnimation;

        @Override
        public void bind(Object object) {
            LanguageItem language = (LanguageItem) object;
            Context context = this.itemView.getContext();
            String name;
            // The localized name is optional; when present its string is appended right after the
            // universal name with no separator, so any spacing has to come from the string
            // resources.
            if (language.localizedName != null) {
                String str = context.getString(language.universalName);
                name = str + context.getString(language.localizedName.intValue());
            } else {
                name = context.getString(language.universalName);
            }
            this.nameView.setText(name);
            this.updateCheck(language);
        }

        public final void updateCheck(LanguageItem language) {
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, which hides the mark but keeps its space
            // so the name does not shift.
            checkView.setVisibility(language.selected ? 0 : 4);
        }

        public LanguageViewHolder(DialogBinding binding) {
            super(binding);
            TextView textView = (TextView) binding.second;
            nameView = textView;
            ImageView imageView = (ImageView) binding.first;
            checkView = imageView;
            // Loads the scale-out animation when first needed
            final class ScaleOutAnimationLoader extends Lambda implements Function0 {
                public ScaleOutAnimationLoader() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    return AnimationUtils.loadAnimation(LanguageViewHolder.this.itemView.getContext(), R.anim.scale_out);
                }
            }
            this.scaleOutAnimation = LazyKt.lazy(new ScaleOutAnimationLoader());
        }
    }
}
