/*
 * Shows a list of LangRegion items, one row each, with the row displaying that region's display
 * name. The base adapter is given the row layout and a quick fall-down item animation. It calls
 * createViewHolder for each new row view. The holder looks up its TextView once, and bind then
 * only copies the region's display name into it.
 */
package app.lang;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.dradedex.mrga.feature.assistant.googlenews.lang.LangRegion;
import com.dradedex.plenary.R;

import kotlin.jvm.internal.Intrinsics;
import app.ui.sheet.BaseListAdapter;
import app.ui.sheet.BaseViewHolder;

public final class LangRegionAdapter extends BaseListAdapter<LangRegion, LangRegionAdapter.ViewHolder> {
    public LangRegionAdapter(SharedPreferences sp) {
        super(R.layout.item_lang_region, false, R.anim.item_animation_fall_down_quick, sp, 2);
    }

    @Override
    public BaseViewHolder<LangRegion> createViewHolder(View v) {
        Intrinsics.checkNotNullParameter(v, "view");
        return new LangRegionAdapter.ViewHolder(v);
    }

    public final class ViewHolder extends BaseViewHolder<LangRegion> {
        public final TextView displayNameView;

        public ViewHolder(View view) {
            super(view);
            TextView textView = view.findViewById(R.id.tvDisplayName);
            // Throws a NullPointerException here if the inflated row lacks tvDisplayName, so the
            // failure appears when the holder is created rather than later in bind.
            Intrinsics.checkNotNullExpressionValue(textView, "view.tvDisplayName");
            this.displayNameView = textView;
        }

        @Override
        public void bind(LangRegion langRegion) {
            // A null region fails fast here before any text is set.
            Intrinsics.checkNotNullParameter(langRegion, "langRegion");
            this.displayNameView.setText(langRegion.displayName);
        }
    }
}
