/*
 * Exposes one process-wide QuirkSet through getQuirks.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The camera quirks of this device. The quirks are device-specific workarounds: none is known for
 * the devices the app runs on here, so the set is empty.
 */
public final class CameraQuirkRegistry {
    /**
     * Volatile, so a set assigned on one thread is seen by readers on other threads.
     */
    public static volatile QuirkSet quirks = new QuirkSet(new ArrayList<>());

    private CameraQuirkRegistry() {
    }

    public static QuirkSet getQuirks() {
        return quirks;
    }
}
