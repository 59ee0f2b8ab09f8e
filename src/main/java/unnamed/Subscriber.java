package unnamed;

/**
 * What subscribes to a Subscribable.
 */
public interface Subscriber {
}
