package unnamed;

import android.content.Context;

/**
 * The measurement runtime of the app: one instance, holding its components.
 */
public class MeasurementRuntime {
    private static volatile MeasurementRuntime instance;
    public final Context context;
    public final MeasurementLogger logger;

    public MeasurementRuntime(Context context) {
        this.context = context;
        this.logger = new MeasurementLogger(this);
        logger.initialize();
    }

    /**
     * The runtime, made on first use from the app's context.
     */
    public static MeasurementRuntime getInstance(Context context, Object config, Long initTime, Object options) {
        if (instance == null) {
            synchronized (MeasurementRuntime.class) {
                if (instance == null) {
                    instance = new MeasurementRuntime(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public static void ensureInitialized(RuntimeComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    public static void ensureLogReady(MeasurementLog log) {
        ensureInitialized(log);
    }

    public static void ensureReady(RuntimeComponent component) {
        ensureInitialized(component);
    }
}
