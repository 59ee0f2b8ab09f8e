/*
 * Filters one class's frames out of an exception's own trace and keeps the other frames in their
 * order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Keeps stack traces to the caller's frames.
 */
public final class StackTraces {
    private StackTraces() {
    }

    /**
     * Drops the frames of className from the error's trace.
     */
    public static void sanitize(Throwable error, String className) {
        ArrayList<StackTraceElement> kept = new ArrayList<>();
        for (StackTraceElement element : error.getStackTrace()) {
            // Matches the exact name only, so nested or anonymous classes such as Outer$1 have
            // other names and stay.
            if (!element.getClassName().equals(className)) {
                kept.add(element);
            }
        }
        error.setStackTrace(kept.toArray(new StackTraceElement[0]));
    }
}
