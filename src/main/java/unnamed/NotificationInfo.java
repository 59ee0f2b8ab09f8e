package unnamed;

/**
 * The measurement runtime's notification settings (ServiceHub.notificationInfo).
 */
public interface NotificationInfo {
}
