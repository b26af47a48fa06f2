package app.di;

import android.app.Activity;

import androidx.fragment.app.k0_2;

import links.LinkManagerFactory;

public class ActivityFragmentFactory implements LinkManagerFactory {

  public final AppComponentImpl.ActivityCImpl activityComponent;

  public ActivityFragmentFactory(AppComponentImpl.ActivityCImpl activityComponent) {
    this.activityComponent = activityComponent;
  }

  public k0_2 createFragment(Activity currentActivity, String classname) {
    return new k0_2(
      activityComponent.activityComponent.appComponent.createStatusHelper(),
      classname,
      currentActivity
    );
  }
}
