/*
 * Static access to one java.util.logging Logger made on first use. fail logs at severe and throws,
 * the no-argument log writes a fine message, and log with a throwable goes to android.util.Log
 * instead.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * The shared log of the library code.
 */
public class Logs {
    public static volatile Logger logger;

    /**
     * Sets up the shared log once; later calls keep it.
     */
    public static void init() {
        // Checked twice around the lock; volatile makes the logger set by one thread visible,
        // complete, to the others.
        if (logger == null) {
            synchronized (Logs.class) {
                if (logger == null) {
                    logger = Logger.getLogger("unnamed");
                }
            }
        }
    }

    /**
     * A type that already has its own instance creator: noted in the log (fine level).
     */
    public static void log() {
        init();
        logger.fine("instance creator already registered");
    }

    /**
     * An error of the library's own code: logged, then thrown.
     */
    public static void fail(String message) {
        init();
        logger.severe(message);
        throw new IllegalStateException(message);
    }

    /**
     * Logs a failure.
     */
    public static void log(Throwable failure) {
        android.util.Log.w("Logs", failure);
    }
}
