/*
 * Returns the shared ScreenEventBus instance, so posts and subscriptions under this name meet on
 * one bus.
 */
package unnamed;

/**
 * The app's bus (ScreenEventBus) under the name the vocabulary screen posts on and subscribes to.
 */
public final class MessageBus {
    public static ScreenEventBus getDefault() {
        return ScreenEventBus.b();
    }
}
