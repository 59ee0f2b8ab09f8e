/*
 * Process-wide singleton, built lazily by getInstance. Construction creates each component and
 * initialises it immediately, in field order. The static ensure and require helpers throw
 * IllegalStateException when a component is missing or not initialised, so callers fail before
 * using it.
 */
package unnamed;

import android.content.Context;

/**
 * The measurement runtime of the app: one instance, holding its components.
 */
public class MeasurementRuntime {
    /**
     * volatile, so the double-checked read in getInstance sees a fully built runtime.
     */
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
        // Only the first call builds the runtime; later calls return that same runtime whatever
        // arguments they pass.
        if (instance == null) {
            synchronized (MeasurementRuntime.class) {
                if (instance == null) {
                    // The application context is kept when there is one, so the singleton holds no
                    // activity; otherwise the given context is used.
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
        // A created component whose initialized flag is still false throws, and the message names
        // its class.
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

    // The runtime's components (ActionRunnable's measurement kinds use them).
    public final MeasurementLog log = init(new MeasurementLog(this));
    public final WorkerScheduler workerScheduler = init(new WorkerScheduler(this));
    public final MeasurementConfig config = init(new MeasurementConfig(this));
    public final MeasurementUtils utils = init(new MeasurementUtils(this));
    public final SessionTracker sessions = init(new SessionTracker(this));
    public final EventLogger eventLogger = init(new EventLogger(this));
    public final ServiceClient serviceClient = init(new ServiceClient(this));
    public final UploadScheduler uploadScheduler = init(new UploadScheduler(this));

    private static <T extends RuntimeComponent> T init(T component) {
        component.initialize();
        return component;
    }

    public ServiceClient serviceClient() {
        return serviceClient;
    }

    public UploadScheduler uploadScheduler() {
        return uploadScheduler;
    }

    public static void requireReady(RuntimeComponent component) {
        ensureInitialized(component);
    }

    public static void requireInitialized(RuntimeComponent component) {
        ensureInitialized(component);
    }

    /**
     * Unlike ensureInitialized, this only checks that the component exists.
     */
    public static void requirePresent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
