/*
 * A singleton lookup of camera quirks by class over one static map. getInstance and getQuirks
 * return the same instance, and defaultSource shares the same map.
 */
package unnamed;

import java.util.HashMap;

/**
 * The device's known camera quirks, by class (none known on this device).
 */
public final class QuirkRegistry {
    /**
     * Nothing in this class adds entries, so get finds only what other code puts here.
     */
    public static final HashMap<Class<?>, Object> deviceQuirks = new HashMap<>();

    private QuirkRegistry() {
    }

    // The registry as an instance (the quirks by class), and where its quirks come from.
    public static final QuirkRegistry INSTANCE = new QuirkRegistry();
    public static final QuirkSource defaultSource = new QuirkSource(deviceQuirks);

    public static QuirkRegistry getInstance() {
        return INSTANCE;
    }

    public static QuirkRegistry getQuirks() {
        return INSTANCE;
    }

    /**
     * The quirk of that class on this device; null when the device has none.
     */
    public Object get(Class<?> quirkClass) {
        // A plain map lookup: only the exact class matches, not a subclass, unlike QuirkSet.get.
        return deviceQuirks.get(quirkClass);
    }
}
