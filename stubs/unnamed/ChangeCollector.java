/*
 * Stand-in for the Realtime Database's ChildChangeAccumulator, which no registry serves: the keys
 * of the children that changed, in order.
 */
package unnamed;

import java.util.ArrayList;

public final class ChangeCollector {
    public final ArrayList<ChildKey> changed = new ArrayList<>();

    /**
     * Only keys are kept here, whereas the database's accumulator keeps each child's change event
     * and merges later events into it.
     */
    public void track(ChildKey key) {
        if (!changed.contains(key)) {
            changed.add(key);
        }
    }
}
