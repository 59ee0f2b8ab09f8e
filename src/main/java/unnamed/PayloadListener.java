/*
 * Implementations get each event together with its position as a plain int index.
 */
package unnamed;

/**
 * Told an event and the position it concerns.
 */
public interface PayloadListener {
    void onEvent(EventPayload payload, int position);
}
