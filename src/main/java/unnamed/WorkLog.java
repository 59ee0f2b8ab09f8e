/*
 * A single instance, created when the class loads, is what every get call returns.
 */
package unnamed;

/**
 * The log of background work.
 */
public final class WorkLog {
    private static final WorkLog INSTANCE = new WorkLog();

    public static WorkLog get() {
        return INSTANCE;
    }
}
