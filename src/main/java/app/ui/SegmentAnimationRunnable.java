/*
 * Moves a SegmentedControl's selection indicator (selectedTab) to the tab at position. The move is
 * either animated through translationX or done at once through setX. Then selectedIndex is
 * updated, the tab's text is copied onto the indicator, and any listener is notified through
 * onTabReselected. If the reference view has no width yet, only position is stored in
 * pendingSelection for the control to apply later.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.dradedex.mrga.feature.util.SegmentedControl;

import androidx.core.view.ViewGroupKt;
import kotlin.jvm.internal.Intrinsics;

public final class SegmentAnimationRunnable implements Runnable {
  public SegmentAnimationRunnable(
      final View toBeSelectedAnimation,
      final SegmentedControl control,
      final int position,
      final boolean animate
  ) {
    this.toBeSelectedAnimation = toBeSelectedAnimation;
    this.control = control;
    this.position = position;
    this.animate = animate;
  }

  @Override
  public final void run() {
    final View toBeSelectedAnimationView = toBeSelectedAnimation;
    final SegmentedControl control = this.control;
    final int position = this.position;
    final boolean animate = this.animate;
    Intrinsics.checkNotNullParameter(toBeSelectedAnimationView, "$toBeSelectedAnimation");
    Intrinsics.checkNotNullParameter(control, "this$0");
    if (toBeSelectedAnimationView.getWidth() == 0) {
      // Not laid out yet; remember the selection for later
      control.pendingSelection = position;
    } else {
      // ViewGroupKt.get throws IndexOutOfBoundsException when position is not a valid child index
      // of tabsContainer.
      final View newTab = ViewGroupKt.get(control.tabsContainer, position);
      final SegmentedControl.TabSelectionListener listener;
      if (animate) {
        TextView selectedTab = control.selectedTab;
        Intrinsics.checkNotNull(selectedTab);
        ViewPropertyAnimator animator = selectedTab.animate();
        // Layout direction 1 is right-to-left, so the offset is negated. For example, a reference
        // x of 120 moves the indicator to -120.
        animator.translationX(
                control.getLayoutDirection() == 1
                ? -toBeSelectedAnimationView.getX()
                : toBeSelectedAnimationView.getX());
        // selectedIndex changes at once, before the animation finishes, so the listener sees the
        // new index immediately.
        control.selectedIndex = position;
        TextView labelTab = control.selectedTab;
        Intrinsics.checkNotNull(labelTab);
        // The child at position is cast to TextView, so each tab in tabsContainer must be a
        // TextView.
        labelTab.setText(((TextView)newTab).getText());
        listener = control.tabSelectedListener;
        if (listener != null) {
          // The listener is optional, and a null listener skips notification.
          listener.onTabReselected(control.selectedIndex);
        }
      } else {
        TextView selectedTab = control.selectedTab;
        Intrinsics.checkNotNull(selectedTab);
        // Without animation, the indicator jumps straight to the same x value used as the
        // animation target.
        selectedTab.setX(
            control.getLayoutDirection() == 1
            ? -toBeSelectedAnimationView.getX()
            : toBeSelectedAnimationView.getX());
        control.selectedIndex = position;
        TextView labelTab = control.selectedTab;
        Intrinsics.checkNotNull(labelTab);
        labelTab.setText(((TextView)newTab).getText());
        listener = control.tabSelectedListener;
        if (listener != null) {
          // The updates match the animated branch, so both paths leave the same index, label and
          // notification.
          listener.onTabReselected(control.selectedIndex);
        }
      }
    }

  }

  public final View toBeSelectedAnimation;
  public final SegmentedControl control;
  public final int position;
  public final boolean animate;
}
