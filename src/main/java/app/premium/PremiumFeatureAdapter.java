/*
 * Adapter that turns each PremiumFeature into a card. It passes the item layout to SheetAdapter
 * and wraps each item view it receives in a PremiumFeatureViewHolder, whose bind fills the icon,
 * title and description. Theme colours are looked up from the item's context at bind time, so
 * cards follow the current theme.
 */
package app.premium;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import feature.view.widgets.UiUtils;
import app.ui.sheet.SheetAdapter;
import app.ui.sheet.SheetViewHolder;

import com.dradedex.mrga.feature.premium.PremiumFeature;
import com.dradedex.plenary.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists the premium features, one card per feature.
 */
public final class PremiumFeatureAdapter extends SheetAdapter<PremiumFeature, PremiumFeatureAdapter.PremiumFeatureViewHolder> {
    public PremiumFeatureAdapter(SharedPreferences prefs) {
        // prefs is only handed to SheetAdapter; this class reads no preferences itself.
        super(R.layout.item_premium_feature, false, 0, prefs, 6);
    }

    @Override
    public SheetViewHolder<PremiumFeature> onCreateViewHolder(View view) {
        Intrinsics.checkNotNullParameter((Object)view, "view");
        // The raw cast is needed because PremiumFeatureViewHolder extends the raw SheetViewHolder
        // type.
        return (SheetViewHolder)new PremiumFeatureViewHolder(view);
    }

    /**
     * Shows one feature's icon, title and description in a card.
     */
    public final class PremiumFeatureViewHolder extends SheetViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView description;
        public final CardView card;

        public PremiumFeatureViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            description = view.findViewById(R.id.tvDescription);
            icon = view.findViewById(R.id.ivFeature);
            card = view.findViewById(R.id.card_feature);
        }

        @Override
        public void bind(Object feature) {
            PremiumFeature premiumFeature = (PremiumFeature)feature;

            Intrinsics.checkNotNullParameter((Object)premiumFeature, "premiumFeature");
            this.icon.setImageResource(premiumFeature.getIcon());
            // Untinted features clear the tint with null; holders are reused, so skipping this
            // would leave the accent tint from an earlier feature.
            this.icon.setImageTintList(!premiumFeature.isTinted() ? (ColorStateList)null : ColorStateList.valueOf(UiUtils.getThemeColor(this.getContext(), R.attr.colorAccent)));
            // Set on every bind so a reused card always shows the theme's primary colour.
            this.card.setCardBackgroundColor(UiUtils.getThemeColor(this.getContext(), R.attr.colorPrimary));
            this.title.setText(premiumFeature.getTitle());
            this.description.setText(premiumFeature.getDescription());

        }
    }
}
