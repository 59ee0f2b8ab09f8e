/*
 * Orders any two objects by their String.valueOf text, ignoring case, so a null compares as the
 * text "null".
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders items by their text, case ignored.
 */
public class ItemComparator implements Comparator<Object> {
    @Override
    public int compare(Object a, Object b) {
        return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }
}
