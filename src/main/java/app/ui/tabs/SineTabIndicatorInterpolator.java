/*
 * Animates a TabLayout's selection indicator between two tabs. It moves the left and right edges
 * at different sine-eased rates, so the indicator stretches toward the new tab and then shrinks
 * behind it.
 */
package app.ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.ui.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.animation.AnimationUtils;

public class SineTabIndicatorInterpolator extends TabIndicatorInterpolator {
  @Override
  public void updateIndicatorForOffset(
    TabLayout layout,
    View prevSelected,
    View nextSelected,
    float fraction,
    Drawable indicator
  ) {
    RectF prev = TabIndicatorInterpolator.calculateIndicatorWidthForTab(layout, prevSelected);
    RectF next = TabIndicatorInterpolator.calculateIndicatorWidthForTab(layout, nextSelected);
    float forwardFraction;
    float backwardFraction;
    // When moving right, the right edge leads with sin (fast start) and the left edge trails with
    // ease-in. Moving left, or when both left edges are equal, swaps the two.
    if (prev.left < next.left) {
      forwardFraction = easeInSine(fraction);
      backwardFraction = (float) Math.sin(fraction * Math.PI / 2);
    } else {
      forwardFraction = (float) Math.sin(fraction * Math.PI / 2);
      backwardFraction = easeInSine(fraction);
    }
    // At fraction 0.5 the trailing edge has moved about 29% of the way (1 - cos 45°) and the
    // leading edge about 71% (sin 45°). Top and bottom keep the current bounds, and the edges are
    // truncated to int before lerp.
    indicator.setBounds(
      AnimationUtils.lerp(
        (int) prev.left,
        (int) next.left,
        forwardFraction
      ),
      indicator.getBounds().top,
      AnimationUtils.lerp(
        (int) prev.right,
        (int) next.right,
        backwardFraction
      ),
      indicator.getBounds().bottom
    );
  }

  /**
   * Maps 0 to 0 and 1 to 1, starting slowly and speeding up toward the end.
   */
  public static float easeInSine(float x) {
    return (float) (1 - Math.cos((x * Math.PI) / 2));
  }
}
