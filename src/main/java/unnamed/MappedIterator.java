/*
 * Iterator wrapper that delegates hasNext and remove to source and transforms only next. source
 * must be an Iterator, since it is cast on every call.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Goes over source, each element mapped by kind: 0 as it is, 1 the key of a map entry.
 */
public final class MappedIterator implements Iterator {
    public final Object source;
    public final byte kind;

    public MappedIterator(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return ((Iterator) source).hasNext();
    }

    @Override
    public Object next() {
        Object element = ((Iterator) source).next();
        // Any kind other than 1 passes the element through; kind 1 needs Map.Entry elements, or
        // the cast throws.
        return kind == 1 ? ((Map.Entry) element).getKey() : element;
    }

    @Override
    public void remove() {
        ((Iterator) source).remove();
    }
}
