package unnamed;

/**
 * An event handed to the listeners registered for it (PayloadListener).
 */
public class EventPayload {
    // 0 when the event succeeded, else the code of its failure.
    public int statusCode;
}
