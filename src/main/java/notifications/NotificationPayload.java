package notifications;

/** What changed in a row of the notification settings' feed list. */
public enum NotificationPayload {
    /** The feed's notification switch. */
    NOTIF_CHANGED
}
