/*
 * Returns a fixed-size list view of the leading part of an array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Lists over arrays.
 */
public final class ArrayViews {
    private ArrayViews() {
    }

    /**
     * The first count items of array, as a list.
     */
    public static List wrap(int count, Object[] array) {
        // subList throws IndexOutOfBoundsException when count is negative or larger than the
        // array; the list writes through to the array.
        return Arrays.asList(array).subList(0, count);
    }
}
