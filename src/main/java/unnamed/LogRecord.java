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
}
