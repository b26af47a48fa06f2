/*
 * Adapter that shows DisplayText suggestions as cards. The constructor passes the item layout, a
 * true flag, a fall-down animation and the preferences to the base adapter. onCreateViewHolder
 * wraps each view in a holder, and bind copies an item's text into that holder's title.
 */
package app.belberia;

import adapter.BaseListAdapter;
import adapter.BaseViewHolder;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.click.ClickDispatcher;

import com.google.android.material.card.MaterialCardView;
import com.dradedex.plenary.R;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionAdapter extends BaseListAdapter<DisplayText, SuggestionAdapter.SuggestionViewHolder> {

    public final class SuggestionViewHolder extends BaseViewHolder {
        public static final int DEFAULT_VIEW_TYPE = 0;
        public final TextView titleView;

        /**
         * Looks up the title view once per holder, then attaches one click listener to the card
         * that receives both this holder and the owning adapter.
         */
        public SuggestionViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            ((MaterialCardView) view.findViewById(R.id.cv_suggestion)).setOnClickListener(new ClickDispatcher(this, SuggestionAdapter.this));
        }

        @Override
        public final void bind(Object obj) {
            DisplayText displayText = (DisplayText) obj;
            Intrinsics.checkNotNullParameter(displayText, "t");
            this.titleView.setText(displayText.text);
        }
    }

    public SuggestionAdapter(SharedPreferences sharedPreferences) {
        super(R.layout.item_suggestion, true, R.anim.item_animation_fall_down, sharedPreferences);
    }

    @Override
    public final BaseViewHolder<DisplayText> onCreateViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new SuggestionViewHolder(view);
    }
}
