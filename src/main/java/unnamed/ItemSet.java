/*
 * A raw HashSet copied from a list, so duplicates collapse and the list's order is lost.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

/**
 * The items of a list as a set (each once).
 */
public final class ItemSet extends HashSet {
    public ItemSet(List items) {
        super(items);
    }
}
