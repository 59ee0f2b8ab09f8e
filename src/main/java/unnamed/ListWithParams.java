/*
 * Pairs an item list with a parameter map and gives the pair value equality over both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/** A list with its parameters. */
public final class ListWithParams {
    public final ArrayList items;
    public final HashMap params;

    public ListWithParams(ArrayList items, HashMap params) {
        this.items = items;
        this.params = params;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ListWithParams) {
            ListWithParams withParams = (ListWithParams) other;
            return this.items.equals(withParams.items) && this.params.equals(withParams.params);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as items times 31 plus params, so objects that are equal hash
        // alike.
        return this.items.hashCode() * 31 + this.params.hashCode();
    }

    @Override
    public String toString() {
        // Items are formatted by ListFormatter; params use the map's own toString.
        return ListFormatter.format(this.items) + " (params: " + this.params + ")";
    }

}
