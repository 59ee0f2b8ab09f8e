/*
 * fillInStackTrace leaves an empty stack trace, so creating this exception records no frames and a
 * timeout carries only its message.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

/**
 * A future did not finish in time.
 */
public final class TimedOutException extends TimeoutException {
    public TimedOutException(String message) {
        super(message);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
