/*
 * Holds a small key-value table keyed by MixedTaskHandler identity, plus an unmodifiable list of
 * addresses.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AddressTable {
    public AddressResolver resolver;
    public Object[][] entries;
    public static final Object[][] EMPTY_TABLE = new Object[0][2];
    public List addresses;

    /**
     * The search compares keys by reference (==), not equals. An existing key has its value
     * replaced, and a new key adds one row at the end. entries must be non-null beforehand, for
     * example EMPTY_TABLE.
     */
    public final void put(MixedTaskHandler key, Object value) {
        int i = 0;
        Object[][] table;
        while (true) {
            table = this.entries;
            if (i >= table.length) {
                i = -1;
                break;
            } else if (key == table[i][0]) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            // Each new key copies every row into an array one row longer, so n new keys cost O(n²)
            // copying.
            Object[][] grown = (Object[][]) Array.newInstance(Object.class, new int[]{table.length + 1, 2});
            Object[][] oldEntries = this.entries;
            System.arraycopy(oldEntries, 0, grown, 0, oldEntries.length);
            this.entries = grown;
            i = grown.length - 1;
            table = grown;
        }
        table[i] = new Object[]{key, value};
    }

    public final void setAddresses(List sourceList) {
        // Rejects an empty list through ArgumentChecks, then stores an unmodifiable copy, so later
        // changes to sourceList are not seen.
        ArgumentChecks.check("addrs is empty", !sourceList.isEmpty());
        this.addresses = Collections.unmodifiableList(new ArrayList(sourceList));
    }
}
