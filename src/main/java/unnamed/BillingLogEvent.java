/*
 * Mutable record for one billing log entry. newBuilder wraps a fresh instance in a
 * LogEventBuilder, and the static setters let that builder fill in the payload fields. Each setter
 * assigns one field and leaves the others as they are, so setting one payload does not clear
 * another.
 */
package unnamed;

/**
 * One event of the billing library's log: its context and one of a service event, a purchase
 * event, a log record or a record event.
 */
public final class BillingLogEvent {
    public LogContext context;
    public ServiceEvent serviceEvent;
    public PurchaseEvent purchaseEvent;
    public LogRecord logRecord;
    public RecordEvent recordEvent;

    public static LogEventBuilder newBuilder() {
        return new LogEventBuilder(new BillingLogEvent());
    }

    public static void setServiceEvent(BillingLogEvent event, ServiceEvent serviceEvent) {
        event.serviceEvent = serviceEvent;
    }

    public static void setPurchaseEvent(BillingLogEvent event, PurchaseEvent purchaseEvent) {
        event.purchaseEvent = purchaseEvent;
    }

    public static void setLogRecord(BillingLogEvent event, LogRecord logRecord) {
        event.logRecord = logRecord;
    }

    public static void setRecordEvent(BillingLogEvent event, RecordEvent recordEvent) {
        event.recordEvent = recordEvent;
    }
}
