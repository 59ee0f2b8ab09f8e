/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * a stored value (null, integer, string, bytes, reference, array or map).
 */
package unnamed;

/**
 * A stored value: kind says which of the fields holds it.
 */
public final class ValueMessage {
    public static final int NULL = 0, INTEGER = 1, DOUBLE = 2, BOOLEAN = 3, STRING = 4, BYTES = 5, REFERENCE = 6, ARRAY = 7, MAP = 8;

    public int kind;
    public Object value;

    public static ValueBuilder newBuilder() {
        return new ValueBuilder();
    }

    public boolean hasMapValue() {
        return kind == MAP;
    }

    public void setBytesValue(ByteData bytes) {
        kind = BYTES;
        value = bytes;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
