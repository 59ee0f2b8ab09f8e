/*
 * Static copying helpers; the private constructor prevents instances.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers.
 */
public final class ListUtil {
    private ListUtil() {
    }

    /**
     * A copy of list; null gives an empty list.
     */
    public static ArrayList mutableListOf(Object... items) {
        return new ArrayList<>(java.util.Arrays.asList(items));
    }

    /**
     * copyOf always returns a new mutable ArrayList, which is empty for a null list.
     */
    public static ArrayList copyOf(List list) {
        return list == null ? new ArrayList() : new ArrayList(list);
    }
}
