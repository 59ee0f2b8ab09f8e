/*
 * A chainable builder: withCause and withSite return the api, and log finishes the statement.
 */
package unnamed;

/**
 * A log statement being built: the cause, the site it is logged from, then the message with its
 * arguments.
 */
public interface LogApi {
    LogApi withCause(Throwable cause);

    LogApi withSite();

    void log(String message, Object[] args);
}
