package unnamed;

/**
 * A future that takes completion listeners.
 */
public interface FutureBase {
    /**
     * Off unless the system property is "true": then cancellation records where it came from.
     */
    boolean GENERATE_CANCELLATION_CAUSES =
            Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
}
