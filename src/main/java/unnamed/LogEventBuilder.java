/*
 * A MessageBuilder over a BillingLogEvent; setContext calls copyOnWrite before setting the event's
 * context.
 */
package unnamed;

/**
 * Builds a BillingLogEvent.
 */
public final class LogEventBuilder extends MessageBuilder {
    public LogEventBuilder(BillingLogEvent event) {
        super(event);
    }

    public void setContext(LogContext context) {
        copyOnWrite();
        ((BillingLogEvent) instance).context = context;
    }
}
