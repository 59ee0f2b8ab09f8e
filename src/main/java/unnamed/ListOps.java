package unnamed;

import java.util.ArrayList;

/**
 * Small list helpers.
 */
public final class ListOps {
    /**
     * Adds value to list and returns count moved by step, for example a share of 1 added with 5
     * slots left and step -1 gives 4.
     */
    public static int append(int value, int count, int step, ArrayList<Integer> list) {
        list.add(value);
        return count + step;
    }
}
