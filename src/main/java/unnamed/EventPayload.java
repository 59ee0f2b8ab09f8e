package unnamed;

/**
 * An event handed to the listeners registered for it (PayloadListener).
 */
public class EventPayload {
}
