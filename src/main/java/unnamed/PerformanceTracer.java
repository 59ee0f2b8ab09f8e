/*
 * Creates a Firebase trace that is already started; the caller must stop it for it to be recorded.
 */
package unnamed;

import com.google.firebase.perf.metrics.Trace;

/**
 * Starts the app's performance traces.
 */
public final class PerformanceTracer {
    public static Trace startTrace(String name) {
        Trace trace = new Trace(name);
        trace.start();
        return trace;
    }
}
