/*
 * Turns raw device angles into portrait and landscape changes reported to a listener, with gaps
 * between thresholds so small wobbles don't flip it back and forth. It registers on the activity's
 * lifecycle and starts listening at construction, and stops on ON_DESTROY. The first valid reading
 * seeds the state from the current configuration; later readings switch only when two consecutive
 * angles cross a threshold.
 */
package com.dradedex.mrga.feature.util;

import android.content.res.Configuration;
import android.view.OrientationEventListener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.sheet.BaseActivity;

public final class OrientationManager extends OrientationEventListener implements LifecycleObserver {
  public final BaseActivity activity;
  public final OrientationListener listener;
  public int lastAngle;
  /**
   * Zero, the ORIENTATION_UNDEFINED value, means not seeded yet.
   */
  public int currentOrientation;

  public OrientationManager(
      final BaseActivity activity, final OrientationListener listener) {
    super(activity);
    this.activity = activity;
    this.listener = listener;
    this.activity.lifecycleRegistry.addObserver(this);

    enable();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) public final void onDestroy() {
    disable();
  }

  @Override public void onOrientationChanged(int orientation) {
    if (orientation == ORIENTATION_UNKNOWN) return;

    if (currentOrientation == 0) {
      currentOrientation = activity.getResources().getConfiguration().orientation;
      listener.onOrientation(currentOrientation);
    }

    // Back to portrait once the angle crosses into the range around 0 degrees
    if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE && (lastAngle > 10 && orientation <= 10
        || 271 <= lastAngle && lastAngle <= 349 && orientation >= 350)) {
      // Example: angle 15 then 8, or 300 then 355, switches to portrait. A result of 8 or 355
      // can't then pass the landscape test below in the same call.
      listener.onOrientation(Configuration.ORIENTATION_PORTRAIT);
      currentOrientation = Configuration.ORIENTATION_PORTRAIT;
    }

    // To landscape once the angle crosses 90 or 280 degrees
    if (currentOrientation == Configuration.ORIENTATION_PORTRAIT && (lastAngle < 90 && orientation >= 90 && orientation < 270
        || lastAngle > 280 && orientation <= 280 && orientation > 180)) {
      // Example: angle 80 then 95, or 290 then 275, switches to landscape; 5 then 300 matches
      // neither branch and stays portrait.
      listener.onOrientation(Configuration.ORIENTATION_LANDSCAPE);
      currentOrientation = Configuration.ORIENTATION_LANDSCAPE;
    }

    // Stored only after both tests, so each crossing compares this reading with the one before it.
    lastAngle = orientation;
  }

  public interface OrientationListener {
    void onOrientation(int orientation);
  }
}
