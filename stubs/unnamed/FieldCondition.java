/*
 * Stand-in for a Firestore query filter: field, operator and value.
 */
package unnamed;

import java.util.Map;

public final class FieldCondition {
    public final FieldRef field;
    public final ComparisonOp op;
    public final Object value;

    public FieldCondition(FieldRef field, ComparisonOp op, Object value) {
        this.field = field;
        this.op = op;
        this.value = value;
    }

    /**
     * Whether a document's fields pass the filter. Numbers compare by value, times by their
     * milliseconds; a missing field never passes.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean matches(Map<String, Object> data) {
        Object actual = data.get(field.name);
        if (actual == null) {
            return false;
        }
        if (actual instanceof Number && value instanceof Number) {
            int order = Double.compare(((Number) actual).doubleValue(), ((Number) value).doubleValue());
            // Any op other than EQUAL is taken as greater-than here, while Firestore also filters
            // by less-than, in, array-contains and more.
            return op == ComparisonOp.EQUAL ? order == 0 : order > 0;
        }
        if (op == ComparisonOp.EQUAL) {
            return actual.equals(value);
        }
        return actual instanceof Comparable && actual.getClass() == value.getClass()
                && ((Comparable) actual).compareTo(value) > 0;
    }
}
