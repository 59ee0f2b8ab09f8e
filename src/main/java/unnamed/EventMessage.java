package unnamed;

/**
 * An app event sent on the event bus: id says what happened.
 */
public final class EventMessage {
    public final int id;

    public EventMessage(int id) {
        this.id = id;
    }
}
