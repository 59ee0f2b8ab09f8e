/*
 * Stand-in for Firebase In-App Messaging's dismiss types (FirebaseInAppMessagingDisplayCallbacks
 * .InAppMessagingDismissType), which no registry serves.
 */
package unnamed;

public enum DismissType {
    UNKNOWN_DISMISS_TYPE,
    AUTO,
    CLICK,
    SWIPE
}
