/*
 * Wraps an AtomicReference so threads can swap a value with compare-and-set while null is stored
 * as a marker object; getValue and compareAndSet turn the marker back into null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A value that threads replace with compare-and-set; null is held as NullMarker.VALUE.
 */
public final class AtomicState {
    public final AtomicReference<Object> ref;

    public AtomicState(Object initial) {
        // A null initial value is stored as the marker, so the reference always holds a non-null
        // object.
        ref = new AtomicReference<>(initial != null ? initial : NullMarker.VALUE);
    }

    public Object getValue() {
        Object value = ref.get();
        // The marker is converted back to null here, so callers never see it.
        return value == NullMarker.VALUE ? null : value;
    }

    /**
     * Sets update only while the held value is still expected (compared as the same object).
     */
    public boolean compareAndSet(Object expected, Object update) {
        // AtomicReference compares with ==, so an equal but distinct object as expected fails;
        // null on either side maps to the same marker, so a null expected value matches a held
        // null.
        return ref.compareAndSet(expected != null ? expected : NullMarker.VALUE,
                update != null ? update : NullMarker.VALUE);
    }
}
