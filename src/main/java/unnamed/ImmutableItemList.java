/*
 * Read-only list over an ArrayList: reads go straight to it, and the inherited add, set and remove
 * of AbstractList throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.ArrayList;

/**
 * A list that doesn't change once made (Guava's ImmutableList), copied from a collection.
 */
public final class ImmutableItemList extends AbstractList<Object> {
    public final ArrayList<Object> items;

    /**
     * Wraps the given list without copying, so whoever passes it must not change it later or this
     * list changes too.
     */
    public ImmutableItemList(ArrayList<Object> items) {
        this.items = items;
    }

    /**
     * Copies the elements into a new ArrayList, so later changes to the source collection don't
     * show here.
     */
    public static ImmutableItemList copyOf(AbstractCollection collection) {
        return new ImmutableItemList(new ArrayList<Object>(collection));
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * listIterator() with no argument also lands here, because AbstractList calls listIterator(0).
     */
    @Override
    public ReadOnlyListIterator listIterator(int index) {
        return new ReadOnlyListIterator(items.listIterator(index));
    }
}
