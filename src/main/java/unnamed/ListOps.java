/*
 * Static helpers on lists. removeLast throws NoSuchElementException on an empty list rather than
 * an index error, and append adds a value and then steps a counter.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Small list helpers.
 */
public final class ListOps {
    /**
     * Removes and returns the last element; the list must not be empty.
     */
    public static Object removeLast(java.util.List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.remove(list.size() - 1);
    }

    /**
     * Adds value to list and returns count moved by step, for example a share of 1 added with 5
     * slots left and step -1 gives 4.
     */
    public static int append(int value, int count, int step, ArrayList<Integer> list) {
        list.add(value);
        // The counter doesn't depend on value: count 5 and step -1 give 4 whatever was added.
        return count + step;
    }
}
