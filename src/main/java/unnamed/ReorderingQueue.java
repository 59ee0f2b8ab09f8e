/*
 * Keeps the consumer given at construction in one final untyped field.
 */
package unnamed;

/**
 * Holds messages until they can be handed on in order to the consumer.
 */
public final class ReorderingQueue {
    public final Object consumer;

    public ReorderingQueue(Object consumer) {
        this.consumer = consumer;
    }
}
