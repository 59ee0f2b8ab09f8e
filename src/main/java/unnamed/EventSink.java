package unnamed;

/**
 * Where a chat's typing events are sent.
 */
public interface EventSink {
    void send(TypingEvent event);
}
