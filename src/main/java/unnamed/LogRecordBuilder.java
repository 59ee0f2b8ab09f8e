/*
 * A MessageBuilder over a LogRecord, with no setters of its own.
 */
package unnamed;

/**
 * Builds a LogRecord.
 */
public final class LogRecordBuilder extends MessageBuilder {
    public LogRecordBuilder(LogRecord record) {
        super(record);
    }
}
