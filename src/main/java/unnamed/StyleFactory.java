/*
 * Static only.
 */
package unnamed;

import android.app.Notification;

/**
 * Notification styles.
 */
public final class StyleFactory {
    private StyleFactory() {
    }

    /**
     * The style that shows custom content views in the system's notification frame.
     */
    public static Notification.Style create() {
        // Each call returns a new style object, so no two notifications share one.
        return new Notification.DecoratedCustomViewStyle();
    }
}
