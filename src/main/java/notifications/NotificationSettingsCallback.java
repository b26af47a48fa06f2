/*
 * A single-method callback that receives a NotificationSettingsFragment instance.
 */
package notifications;

public interface NotificationSettingsCallback {
  void onSettingsShown(NotificationSettingsFragment fragment);
}
