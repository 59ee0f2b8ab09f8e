/*
 * A mutable event that static helpers fill field by field. newBuilder wraps a new instance in an
 * anonymous MessageBuilder subclass. initialize puts every field back to zero or null, so one
 * instance can be refilled.
 */
package unnamed;

/**
 * A billing service event: its type (2 a reported event, 4 a result update), action, the
 * reported event and the billing result.
 */
public final class ServiceEvent {
    public int eventType;
    public EventAction action;
    public ReportEvent reportEvent;
    public BillingResultInfo purchaseInfo;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new ServiceEvent()) {
        };
    }

    /**
     * Clears the event back to its defaults.
     */
    public static void initialize(ServiceEvent event) {
        // 0 is neither of the two known types, 2 and 4, so a reset event carries no type.
        event.eventType = 0;
        event.action = null;
        event.reportEvent = null;
        event.purchaseInfo = null;
    }

    public static void setEventType(ServiceEvent event, int eventType) {
        event.eventType = eventType;
    }

    public static void setAction(ServiceEvent event, EventAction action) {
        event.action = action;
    }

    public static void setReportEvent(ServiceEvent event, ReportEvent reportEvent) {
        event.reportEvent = reportEvent;
    }

    public static void setPurchaseInfo(ServiceEvent event, BillingResultInfo purchaseInfo) {
        event.purchaseInfo = purchaseInfo;
    }
}
