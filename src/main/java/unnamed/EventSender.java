/*
 * Contract for posting an event object to the app's subscribers.
 */
package unnamed;

/**
 * Posts events to the app's subscribers (EventDispatcher.getInstance()).
 */
public interface EventSender {
    void post(Object event);
}
