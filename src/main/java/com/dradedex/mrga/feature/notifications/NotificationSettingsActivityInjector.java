package com.dradedex.mrga.feature.notifications;

/** Injects the notification settings screen (AppComponentImpl implements it). */
public interface NotificationSettingsActivityInjector {
    void injectNotificationSettingsActivity(NotificationSettingsActivity activity);
}
