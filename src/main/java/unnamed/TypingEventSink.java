/*
 * One method that takes a TypingEvent; how it is sent is up to the implementation.
 */
package unnamed;

/**
 * Where a chat's typing events are sent.
 */
public interface TypingEventSink {
    void send(TypingEvent event);
}
