/*
 * Reports no elements, and next always throws NoSuchElementException, as the Iterator contract
 * requires at the end.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator with nothing in it.
 */
public final class EmptyIterator implements Iterator {
    @Override
    public final boolean hasNext() {
        return false;
    }

    @Override
    public final Object next() {
        throw new NoSuchElementException();
    }
}
