/*
 * Callback that receives each player event as a number plus its payload object.
 */
package unnamed;

/**
 * Told the media player's events: the event's number and what it carries.
 */
public interface PlayerEventListener {
    void onEvent(int event, Object payload);
}
