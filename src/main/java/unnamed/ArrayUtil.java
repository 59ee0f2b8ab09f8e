/*
 * Linear search of an int array for one value.
 */
package unnamed;

/**
 * Searches in arrays.
 */
public final class ArrayUtil {
    public static boolean contains(int[] values, int value) {
        // Returns at the first match; an empty array gives false, and a null array throws.
        for (int item : values) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }
}
