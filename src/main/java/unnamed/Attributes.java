/*
 * Wraps a map from AttributeKey to value; EMPTY is a shared instance whose map starts empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Values attached to an address group, by AttributeKey.
 */
public final class Attributes {
    /**
     * All users share this one HashMap, which is mutable, so adding to it changes EMPTY for every
     * holder.
     */
    public static final Attributes EMPTY = new Attributes(new HashMap<>());

    public final Map<AttributeKey, Object> data;

    public Attributes(Map<AttributeKey, Object> data) {
        // Keeps the caller's map itself, so later changes to that map show through.
        this.data = data;
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
