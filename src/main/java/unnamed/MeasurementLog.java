/*
 * Component holding one MeasurementLogWriter per Android log level, all sharing the tag from
 * tag(). Every writer field, including info and debug declared further down, is built before the
 * constructor body runs.
 */
package unnamed;

import android.util.Log;

/**
 * The log of the measurement runtime, by level.
 */
public class MeasurementLog extends RuntimeComponent {
    public final MeasurementLogWriter errors = new MeasurementLogWriter(this, Log.ERROR);
    public final MeasurementLogWriter warnings = new MeasurementLogWriter(this, Log.WARN);
    public final MeasurementLogWriter verbose = new MeasurementLogWriter(this, Log.VERBOSE);

    public MeasurementLog(Object runtime) {
        super(runtime);
    }

    public String tag() {
        return "FA";
    }

    /**
     * An app id as it may stand in the log.
     */
    public static Object safeAppId(String appId) {
        // The wrapper's toString returns the id unchanged; a null id stays null, which a writer
        // then leaves out of its line.
        return appId == null ? null : new Object() {
            @Override
            public String toString() {
                return appId;
            }
        };
    }

    public final MeasurementLogWriter info = new MeasurementLogWriter(this, Log.INFO);
    public final MeasurementLogWriter debug = new MeasurementLogWriter(this, Log.DEBUG);
}
