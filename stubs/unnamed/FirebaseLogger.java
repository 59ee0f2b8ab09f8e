/*
 * Stand-in for Firebase In-App Messaging's analytics of clicks, which no registry serves: counts
 * the clicks it was told of.
 */
package unnamed;

public final class FirebaseLogger {
    public static int clicks;

    private FirebaseLogger() {
    }

    public static void logMessageClick() {
        clicks++;
    }

    // The times the in-app messages subscribed to the analytics events.
    public static int subscriptions;

    public static void log() {
        subscriptions++;
    }
}
