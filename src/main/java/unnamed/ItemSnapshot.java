/*
 * Copies the list at construction, so later changes to the source list do not show up here; the
 * elements themselves are shared.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The items of a list at one moment.
 */
public final class ItemSnapshot {
    public final ArrayList items;

    public ItemSnapshot(ArrayList items) {
        this.items = new ArrayList(items);
    }
}
