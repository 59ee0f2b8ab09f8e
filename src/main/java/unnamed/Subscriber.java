package unnamed;

/**
 * What subscribes to a Subscribable.
 */
public interface Subscriber {
    /**
     * The source has news for it; done when it has no more.
     */
    void notify(boolean done);
}
