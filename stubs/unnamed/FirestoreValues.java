/*
 * Stand-in for the Realtime Database's ServerValue, which no registry serves: values that the
 * database works out at the write (see RemoteDatabase.update).
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FirestoreValues {
    /** The time of the write, in ms (ServerValue.TIMESTAMP): the "ed" of each entry. */
    public static final Map<String, String> EMPTY_MAP = Collections.singletonMap(".sv", "timestamp");

    /**
     * Adds delta to the number stored (ServerValue.increment).
     */
    public static Map<String, Object> fromInt(int delta) {
        return Collections.singletonMap(".sv", (Object) Collections.singletonMap("increment", delta));
    }
}
