/*
 * Immutable pair of an event type string and its Date. The Date is held as passed, not copied.
 */
package unnamed;

import java.util.Date;

/**
 * A typing event of a chat ("typing_start", "typing_stopped") and when it happened.
 */
public final class TypingEvent {
    public final String type;
    public final Date createdAt;

    public TypingEvent(String type, Date createdAt) {
        this.type = type;
        this.createdAt = createdAt;
    }
}
