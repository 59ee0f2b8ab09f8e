/*
 * Pairs a weak reference to the owner with a StateClock; the owner may be collected while this
 * object lives, so ref.get() can return null.
 */
package unnamed;

import java.lang.ref.WeakReference;

/**
 * Tells its owner of a new network type read from clock; the owner is held weakly, so it can be
 * collected meanwhile (TaggedRunnable kind 22).
 */
public class WeakRef {
    public final WeakReference ref;
    public final StateClock clock;

    public WeakRef(Object owner, StateClock clock) {
        this.ref = new WeakReference(owner);
        this.clock = clock;
    }
}
