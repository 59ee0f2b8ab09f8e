/*
 * Copies the given names into its own list on construction, so later changes to the source list do
 * not reach it, and records the count once in size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A fixed list of names.
 */
public final class NameList {
    public final List<String> names;
    public final int size;

    public NameList(List<String> names) {
        this.names = new ArrayList<>(names);
        this.size = this.names.size();
    }

    public Object get(int index) {
        return names.get(index);
    }
}
