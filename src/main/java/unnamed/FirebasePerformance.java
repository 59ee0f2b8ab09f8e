/*
 * Forwards trace starts to PerformanceTracer unchanged and returns its Trace for the caller to
 * stop.
 */
package unnamed;

import com.google.firebase.perf.metrics.Trace;

/**
 * The performance traces under the name the alphabet session calls them by: PerformanceTracer's.
 */
public final class FirebasePerformance {
    public static Trace startTrace(String name) {
        return PerformanceTracer.startTrace(name);
    }
}
