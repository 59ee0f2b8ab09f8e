/*
 * Looks up ScheduledThreadPoolExecutor's setRemoveOnCancelPolicy(boolean) by reflection once, at
 * class load, and exposes it for callers to invoke; if the lookup fails, the field stays null.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ExecutorCompat {
    /**
     * The {@code ScheduledThreadPoolExecutor#setRemoveOnCancelPolicy} method, or null if it
     * could not be looked up.
     */
    public static final Method REMOVE_ON_CANCEL_METHOD;

    static {
        Method removeOnCancelMethod = null;
        try {
            Class<Boolean> booleanClass;
            Class<ScheduledThreadPoolExecutor> scheduledExecutorClass;
            booleanClass = Boolean.TYPE;
            scheduledExecutorClass = ScheduledThreadPoolExecutor.class;
            // getMethod throws when the method is absent, and catching Throwable keeps class
            // initialization from failing.
            removeOnCancelMethod = scheduledExecutorClass.getMethod("setRemoveOnCancelPolicy", booleanClass);
        } catch (Throwable skipFailure) {
            // Method not available
        }
        REMOVE_ON_CANCEL_METHOD = removeOnCancelMethod;
    }
}
