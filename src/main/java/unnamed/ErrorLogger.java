/*
 * Callback a processing step uses to hand over an error for logging.
 */
package unnamed;

/**
 * Told of an error of a processing step, to log it.
 */
public interface ErrorLogger {
    void logProcessorError(Throwable error);
}
