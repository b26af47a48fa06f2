/*
 * Builds a LinkManager for an activity and class name, using a status helper from the app
 * component reached through the stored activity component.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.k0_2;

import links.LinkManagerFactory;

public class ActivityFragmentFactory extends LinkManagerFactoryImpl implements LinkManagerFactory {

  public final AppComponentImpl.ActivityCImpl activityComponent;

  public ActivityFragmentFactory(AppComponentImpl.ActivityCImpl activityComponent) {
    this.activityComponent = activityComponent;
  }

  public LinkManager createFragment(Activity currentActivity, String classname) {
    // createStatusHelper is called again for each LinkManager built.
    return new LinkManager(
      activityComponent.activityComponent.appComponent.createStatusHelper(),
      classname,
      currentActivity
    );
  }
}
