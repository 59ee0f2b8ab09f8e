/*
 * Stand-in for the remote flags of ML Kit Translate (com.google.mlkit.nl.translate), which no
 * registry serves: flag values by name, as last fetched (none until put).
 */
package unnamed;

import java.util.HashMap;

public final class FlagStore {
    private final HashMap<String, String> values = new HashMap<>();

    public synchronized void put(String name, String value) {
        values.put(name, value);
    }

    public synchronized String getString(String name) {
        return values.get(name);
    }
}
