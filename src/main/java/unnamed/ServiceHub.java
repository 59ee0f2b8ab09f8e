/*
 * Extends the runtime with four parts that are assigned after construction. It adds a static check
 * that callers run before using any part.
 */
package unnamed;

import android.content.Context;

/**
 * The measurement runtime as its scoped parts see it: the parts they reach, each checked before use.
 */
public class ServiceHub extends MeasurementRuntime {
    public OwnerGroup ownerGroup;
    public PlatformDeps platformDeps;
    public NotificationInfo notificationInfo;
    public TimedValue registry;

    public ServiceHub(Context context) {
        super(context);
    }

    /**
     * Throws when the part has not been created, or is a runtime component not yet initialized.
     */
    public static void checkInitialized(Object component) {
        // A missing part fails at once with IllegalStateException, not later with a
        // NullPointerException.
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        // Only runtime components have an initialization step to verify, so any other part passes
        // once it is non-null.
        if (component instanceof RuntimeComponent) {
            ensureInitialized((RuntimeComponent) component);
        }
    }
}
