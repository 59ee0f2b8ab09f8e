/*
 * Stand-in for Firebase In-App Messaging's event types, which no registry serves.
 */
package unnamed;

public enum MessageEvent {
    CLICK
}
