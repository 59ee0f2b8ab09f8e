/*
 * Passes hasNext and next straight through to the wrapped iterator; kind changes neither method,
 * and remove keeps Iterator's default, which throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterates over another iterator; kind 3 hands out the names of a node's children as they are.
 */
public final class IteratorWrapper implements Iterator {
    public final Iterator source;
    public final byte kind;

    public IteratorWrapper(Iterator source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final Object next() {
        return this.source.next();
    }
}
