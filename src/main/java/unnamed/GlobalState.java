/*
 * Holds one ObjectTracker in a static field, created when the class loads and shared across the
 * process.
 */
package unnamed;

/**
 * State shared by the whole process.
 */
public final class GlobalState {
    public static final ObjectTracker tracker = new ObjectTracker();

    private GlobalState() {
    }
}
