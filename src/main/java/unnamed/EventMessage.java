/*
 * A bus event of an id and a detail. The one-argument constructor sets detail to 0, so "no detail"
 * and detail 0 look the same.
 */
package unnamed;

/**
 * An app event sent on the event bus: id says what happened.
 */
public final class EventMessage {
    public final int id;

    public EventMessage(int id) {
        this.id = id;
        this.detail = 0;
    }

    // What the event is about, for events that say more (e.g. 13 with the card asked for).
    public final int detail;

    public EventMessage(int id, int detail) {
        this.id = id;
        this.detail = detail;
    }
}
