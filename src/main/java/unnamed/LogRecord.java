/*
 * A timestamp in nanoseconds and a site, plus optional fields set through setFields.
 */
package unnamed;

/**
 * One log statement's data: when it was made and where.
 */
public class LogRecord {
    public final long timestampNanos;
    public LogSite site;

    public LogRecord(long timestampNanos, LogSite site) {
        this.timestampNanos = timestampNanos;
        this.site = site;
    }

    // As a billing log record (KeysetHandler): its fields.
    public LogFields fields;

    public LogFields getFields() {
        // With no fields set, a new empty LogFields is returned on each call and not stored, so
        // changes made to it are lost.
        return fields != null ? fields : new LogFields();
    }

    public static void setFields(LogRecord record, LogFields fields) {
        record.fields = fields;
    }

    /**
     * A builder over a copy, so this record stays as it is.
     */
    public LogRecordBuilder toBuilder() {
        LogRecord copy = new LogRecord(timestampNanos, site);
        // The copy shares the same LogFields object.
        copy.fields = fields;
        return new LogRecordBuilder(copy);
    }
}
