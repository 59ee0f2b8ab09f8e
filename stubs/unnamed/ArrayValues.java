/*
 * Stand-in for how the Realtime Database takes an array: as a list of its values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ArrayValues {
    public static List<Integer> fromIntArray(int[] values) {
        ArrayList<Integer> list = new ArrayList<>();
        if (values != null) {
            for (int value : values) {
                list.add(value);
            }
        }
        return list;
    }
}
