/*
 * Callback given the payload of an event that failed.
 */
package unnamed;

/**
 * Told the result of an event that did not succeed.
 */
public interface EventResultListener {
    void onEvent(EventPayload result);
}
