/*
 * Keeps the very map it is given, not a copy, so it sees later changes to the registry's map.
 */
package unnamed;

import java.util.HashMap;

/**
 * Where the device's quirks come from: the registry's list.
 */
public final class QuirkSource {
    public final HashMap<Class<?>, Object> quirks;

    public QuirkSource(HashMap<Class<?>, Object> quirks) {
        this.quirks = quirks;
    }
}
