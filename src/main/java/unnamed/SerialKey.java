/*
 * Serialized form of a key that holds only its name; on deserialization it is replaced by a
 * SerialKeyImpl built from that name.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

public final class SerialKey implements Serializable {
    public final String name;

    public SerialKey(String name) {
        // Throws NullPointerException on a null name.
        name.getClass();
        this.name = name;
    }

    private final Object readResolve() throws ObjectStreamException {
        return new SerialKeyImpl(null, this.name);
    }
}
