/*
 * Keeps its own copy of the quirk list, so later changes to the list passed in don't reach it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The device quirks the camera code works around: a quirk applies when the set holds an instance
 * of its class.
 */
public final class QuirkSet {
    public final List<Object> quirks;

    public QuirkSet(List<Object> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    /**
     * The quirk of the given class, or null when this device doesn't have it.
     */
    public Object get(Class<?> quirkClass) {
        for (Object quirk : quirks) {
            // isInstance also matches subclasses, and the first match in list order wins.
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
