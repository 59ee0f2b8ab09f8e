/*
 * A MessageBuilder over a LogContext; setTimestamp calls copyOnWrite before writing the timestamp.
 */
package unnamed;

/**
 * Builds a LogContext.
 */
public final class LogContextBuilder extends MessageBuilder {
    public LogContextBuilder(LogContext context) {
        super(context);
    }

    public void setTimestamp(long timestamp) {
        copyOnWrite();
        ((LogContext) instance).timestamp = timestamp;
    }
}
