/*
 * One click listener class serves both step buttons of a SeekbarWithIntervals. kind 0 forwards to
 * onDecreaseClick, and any other kind forwards to onIncreaseClick, passing the seekbar and the
 * clicked view.
 */
package feature.view.widgets;

import android.view.View;

import com.dradedex.mrga.feature.view.SeekbarWithIntervals;

/**
 * Listener for buttons that increase or decrease the value of a seekbar.
 */
public final class SeekbarClickListener implements View.OnClickListener {
    public final SeekbarWithIntervals seekbar;
    public final int kind;
    public SeekbarClickListener(SeekbarWithIntervals seekbar, int kind) {
        this.kind = kind;
        this.seekbar = seekbar;
    }
    @Override public void onClick(View view) {
        switch (kind) {
            case 0: {
                SeekbarWithIntervals.onDecreaseClick(this.seekbar, view);
                break;
            }
            default: {
                SeekbarWithIntervals.onIncreaseClick(this.seekbar, view);
            }
        }
    }
}
