/*
 * Presents a forward ListIterator in reverse: next and hasNext map to previous and hasPrevious,
 * and the other way round. Indices are converted through the ReversedList. canRemove records
 * whether remove or set is allowed; a move sets it, and remove or add clears it.
 */
package unnamed;

import java.util.ListIterator;

public final class ReversedListIterator implements ListIterator {
    public final ListIterator iterator;
    public final ReversedList indexMapper;
    public boolean canRemove;

    public ReversedListIterator(ReversedList list, ListIterator forwardIterator) {
        this.iterator = forwardIterator;
        this.indexMapper = list;
    }

    @Override
    public final void add(Object element) {
        ListIterator forwardIterator = this.iterator;
        forwardIterator.add(element);
        // Stepping back over the inserted element leaves it behind the reversed cursor, so the
        // next call returns what it would have before the add. Example: with forward [a,b,c] and a
        // reversed next of a, adding x gives forward [a,x,b,c], and next still returns a.
        forwardIterator.previous();
        this.canRemove = false;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasPrevious();
    }

    @Override
    public final boolean hasPrevious() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        ListIterator forwardIterator = this.iterator;
        if (forwardIterator.hasPrevious()) {
            this.canRemove = true;
            return forwardIterator.previous();
        }
        NoSuchElements.fail();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.indexMapper.toReversedIndex(this.iterator.nextIndex());
    }

    @Override
    public final Object previous() {
        ListIterator forwardIterator = this.iterator;
        if (forwardIterator.hasNext()) {
            this.canRemove = true;
            return forwardIterator.next();
        }
        NoSuchElements.fail();
        return null;
    }

    @Override
    public final int previousIndex() {
        // In reversed order, the previous index is one below nextIndex.
        return nextIndex() - 1;
    }

    @Override
    public final void remove() {
        Checks.checkState("no calls to next() since the last call to remove()", this.canRemove);
        this.iterator.remove();
        this.canRemove = false;
    }

    @Override
    public final void set(Object element) {
        // set needs a preceding next or previous with no remove or add in between, the same
        // condition remove checks.
        Checks.checkState(this.canRemove);
        this.iterator.set(element);
    }
}
