/*
 * Wraps a list iterator, passing every move and index query straight through. It refuses remove,
 * set and add, so callers can walk a list forward and back without changing it.
 */
package unnamed;

import java.util.ListIterator;

/**
 * A list iterator that can't change its list.
 */
public final class ReadOnlyListIterator implements ListIterator<Object> {
    private final ListIterator<Object> iterator;

    public ReadOnlyListIterator(ListIterator<Object> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }

    @Override
    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public Object previous() {
        return iterator.previous();
    }

    @Override
    public int nextIndex() {
        return iterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return iterator.previousIndex();
    }

    @Override
    public void remove() {
        // Throws every time, even before any next or previous, where a normal iterator would throw
        // IllegalStateException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object value) {
        throw new UnsupportedOperationException();
    }
}
