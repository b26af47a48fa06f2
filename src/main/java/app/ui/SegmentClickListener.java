/*
 * Handles a tap on one tab by asking its SegmentedControl to select that fixed position. The true
 * argument requests the animated transition.
 */
package app.ui;

import android.view.View;

import com.dradedex.mrga.feature.util.SegmentedControl;

public final class SegmentClickListener implements View.OnClickListener {
  public SegmentClickListener(final SegmentedControl control, final int position) {
    this.control = control;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    this.control.selectTab(this.position, true);
  }

  public final SegmentedControl control;
  public final int position;
}
