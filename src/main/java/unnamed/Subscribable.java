/*
 * subscribe returns an untyped Object, whatever the source hands back.
 */
package unnamed;

/**
 * A source that a Subscriber subscribes to.
 */
public interface Subscribable {
    Object subscribe(Subscriber subscriber);
}
