/*
 * Pairs an owner's delegate, fixed at construction, with a list of its registered callbacks that
 * starts empty and may grow.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Callbacks registered with their owner; delegate is what the owner tells them through.
 */
public final class CallbackRegistry {
    public final Object delegate;
    public final ArrayList<Object> callbacks = new ArrayList<>();

    public CallbackRegistry(Object delegate) {
        this.delegate = delegate;
    }
}
