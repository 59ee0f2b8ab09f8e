/*
 * reverse wraps a list in a ReversedList view, or unwraps one, so reversing twice never nests
 * wrappers.
 */
package unnamed;

import java.util.List;

/**
 * Reversed list views.
 */
public abstract class ListReversal {
    /**
     * Reversing a reversed view gives back its backing list.
     */
    public static List reverse(List list) {
        if (list instanceof ReversedList) {
            return ((ReversedList) list).list;
        }
        return new ReversedList(list);
    }
}
