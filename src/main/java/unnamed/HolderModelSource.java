/*
 * Looks up models by key in the HashMap a TaggedHolder keeps as its primary value.
 */
package unnamed;

import java.util.HashMap;

/**
 * The models a TaggedHolder of kind 29 keeps in its map.
 */
public final class HolderModelSource implements ModelSource {
    public final TaggedHolder holder;

    public HolderModelSource(TaggedHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object get(String key) {
        // A key not in the map gives null; primary must be a HashMap here, or the cast throws.
        return ((HashMap) holder.primary).get(key);
    }
}
