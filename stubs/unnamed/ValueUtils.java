/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * stored values made from plain ones.
 */
package unnamed;

import java.util.Date;

public final class ValueUtils {
    public static final ValueMessage NULL_VALUE = make(ValueMessage.NULL, null);
    public static final ValueMessage VECTOR_TYPE = make(ValueMessage.STRING, "__vector__");

    private ValueUtils() {
    }

    private static ValueMessage make(int kind, Object value) {
        ValueMessage message = new ValueMessage();
        message.kind = kind;
        message.value = value;
        return message;
    }

    public static ValueMessage referenceValue(DocumentRef ref) {
        return make(ValueMessage.REFERENCE, ref.path);
    }

    public static ValueMessage bytesValue(BinaryData binary) {
        return make(ValueMessage.BYTES, binary.data);
    }

    public static ValueMessage int32Value(int value) {
        return make(ValueMessage.INTEGER, (long) value);
    }

    public static ValueMessage decimal128Value(String value) {
        return make(ValueMessage.STRING, value);
    }

    /**
     * A number, boolean, text, character or date as a stored value.
     */
    public static ValueMessage primitiveValue(Object value) {
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return make(ValueMessage.INTEGER, ((Number) value).longValue());
        }
        if (value instanceof Double || value instanceof Float) {
            return make(ValueMessage.DOUBLE, ((Number) value).doubleValue());
        }
        if (value instanceof Boolean) {
            return make(ValueMessage.BOOLEAN, value);
        }
        if (value instanceof String || value instanceof Character) {
            return make(ValueMessage.STRING, value.toString());
        }
        // A date becomes its milliseconds as an integer here, while Firestore stores a date as a
        // timestamp value.
        if (value instanceof Date) {
            return make(ValueMessage.INTEGER, ((Date) value).getTime());
        }
        throw new IllegalArgumentException("Unsupported type: " + value.getClass().getName());
    }
}
