/*
 * Static helpers. last reads the final element without removing it and throws
 * NoSuchElementException when the list is empty. of wraps one item as a ProductList through
 * ProductList.copyOf.
 */
package unnamed;

import java.util.Collections;

/**
 * Lists the store's parameters are given in.
 */
public final class ListUtils {
    /**
     * The last element; the list must not be empty.
     */
    public static Object last(java.util.List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }


    public static ProductList of(Object item) {
        return ProductList.copyOf(Collections.singletonList(item));
    }
}
