/*
 * Holds a renderer's controller and, when that controller belongs to a subscription, the channel
 * to the other side.
 */
package unnamed;

/**
 * A ViewRenderer's way to its controller.
 */
public final class ControllerRef {
    public Api controller;
    // As a subscription's controller (KeysetHandler's unsubscribe): the channel to the other side.
    public MessageChannel channel;
}
