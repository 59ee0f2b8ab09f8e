/*
 * Two mutable fields with a copy constructor. toBuilder hands the builder such a copy, while the
 * static setId changes the given context in place.
 */
package unnamed;

/**
 * What every billing log event carries: the logger's id and the time it is logged at.
 */
public final class LogContext {
    public int id;
    public long timestamp;

    public LogContext() {
    }

    public LogContext(LogContext other) {
        this.id = other.id;
        this.timestamp = other.timestamp;
    }

    public static void setId(LogContext context, int id) {
        context.id = id;
    }

    /**
     * A builder over a copy, so this context stays as it is.
     */
    public LogContextBuilder toBuilder() {
        return new LogContextBuilder(new LogContext(this));
    }
}
