/*
 * Stand-in for Firebase In-App Messaging's display callbacks
 * (FirebaseInAppMessagingDisplayCallbacks), which no registry serves: told how a message was
 * dismissed.
 */
package unnamed;

public interface DisplayCallbacks {
    void dismiss(DismissType type);

    void displayErrorEncountered();
}
