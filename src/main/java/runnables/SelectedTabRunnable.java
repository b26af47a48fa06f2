package runnables;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.dradedex.mrga.feature.util.SegmentedControl;
import com.dradedex.plenary.R;

import feature.view.widgets.UiUtils;

/**
 * Once the selected tab of a {@link SegmentedControl} is laid out, puts the selection bubble over it: a label
 * of the tab's size in the accent colour, which later slides from tab to tab.
 */
public final class SelectedTabRunnable implements Runnable {
    public final SegmentedControl control;
    public final AppCompatTextView tab;

    public SelectedTabRunnable(SegmentedControl control, AppCompatTextView tab) {
        this.control = control;
        this.tab = tab;
    }

    @Override
    public void run() {
        AppCompatTextView bubble = new AppCompatTextView(tab.getContext());
        bubble.setLayoutParams(new LinearLayout.LayoutParams(tab.getWidth(), tab.getHeight()));
        bubble.setGravity(tab.getGravity());
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_PX, tab.getTextSize());
        bubble.setMaxLines(1);
        bubble.setEllipsize(TextUtils.TruncateAt.END);
        bubble.setText(tab.getText());
        bubble.setBackgroundColor(UiUtils.resolveColor(tab.getContext(), R.attr.colorAccent));
        bubble.setTextColor(UiUtils.resolveColor(tab.getContext(), R.attr.colorOnSecondary));
        bubble.setX(tab.getX());
        control.bubbleContainer.removeAllViews();
        control.bubbleContainer.addView(bubble);
        control.selectedTab = bubble;
    }
}
