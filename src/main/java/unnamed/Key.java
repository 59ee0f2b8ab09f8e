/*
 * Names a metadata key once as text and once as ASCII bytes, while subclasses decide how values
 * convert to and from bytes.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A metadata key: its name as ASCII bytes, and how its values turn to and from bytes.
 */
public abstract class Key {
    public final String name;
    public final byte[] nameBytes;

    public Key(String name) {
        this.name = name;
        // Characters outside ASCII become '?' in nameBytes.
        this.nameBytes = name.getBytes(StandardCharsets.US_ASCII);
    }

    public abstract Object parseBytes(byte[] bytes);

    public abstract byte[] toBytes(Object value);
}
