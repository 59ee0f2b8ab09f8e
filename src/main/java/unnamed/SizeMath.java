/*
 * Adds int sizes in a loop. No arguments give 0, and a total past Integer.MAX_VALUE wraps around
 * as int addition does.
 */
package unnamed;

/**
 * Sums of sizes.
 */
public final class SizeMath {
    private SizeMath() {
    }

    public static int sumOf(int... sizes) {
        int sum = 0;
        for (int size : sizes) {
            sum += size;
        }
        return sum;
    }
}
