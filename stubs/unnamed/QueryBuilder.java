/*
 * Stand-in for the Realtime Database's QueryParams, which no registry serves: which children of
 * a node a query keeps (ordered by a child's value, from a start value, at most limit of them).
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class QueryBuilder {
    /** The child whose value orders the children; null orders them by key. */
    public String orderBy;
    /** The lowest value kept, or null for no bound. */
    public Double start;
    public boolean startInclusive = true;
    /** At most this many children, the first in order; 0 keeps all. */
    public int limit;
    public Mode mode;
    /** The ordering that events' previous-child keys follow (by key: no other index is kept). */
    public final NodeOrdering index = PriorityOrdering.INSTANCE;

    /**
     * A copy, for a query that narrows this one.
     */
    public QueryBuilder build() {
        QueryBuilder copy = new QueryBuilder();
        copy.orderBy = orderBy;
        copy.start = start;
        copy.startInclusive = startInclusive;
        copy.limit = limit;
        copy.mode = mode;
        return copy;
    }

    /**
     * Whether the query narrows the value at all (else the value is read whole).
     */
    public boolean isFiltered() {
        return orderBy != null || start != null || limit > 0;
    }

    /**
     * The children of value that the query keeps, in its order; the value itself when it is a
     * leaf or the query narrows nothing.
     */
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        if (!(value instanceof Map) || !isFiltered()) {
            return value;
        }
        ArrayList<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) value).entrySet());
        children.sort((a, b) -> {
            Double first = orderValue(a.getValue());
            Double second = orderValue(b.getValue());
            if (first == null || second == null) {
                return first == second ? ChildKey.compare(a.getKey(), b.getKey()) : first == null ? -1 : 1;
            }
            int order = Double.compare(first, second);
            return order != 0 ? order : ChildKey.compare(a.getKey(), b.getKey());
        });
        LinkedHashMap<String, Object> kept = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            Double order = orderValue(child.getValue());
            if (start != null && (order == null || order < start || (!startInclusive && order.equals(start)))) {
                continue;
            }
            if (limit > 0 && kept.size() >= limit) {
                break;
            }
            kept.put(child.getKey(), child.getValue());
        }
        return kept;
    }

    private Double orderValue(Object child) {
        if (orderBy == null) {
            return null;
        }
        // Only a number, or text that parses as one, orders a child here. Booleans, other strings
        // and maps count as missing, so they sort first with nulls and fail any start bound. The
        // Realtime Database instead orders null, false, true, numbers, strings, then objects.
        Object value = child instanceof Map ? ((Map) child).get(orderBy) : null;
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value != null ? Double.valueOf(String.valueOf(value)) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
