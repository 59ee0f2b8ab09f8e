/*
 * Replaces server-value placeholders in values about to be written. buildValueMap reads the clock
 * once, so every placeholder in one write gets the same timestamp. resolveNode and resolveMerge
 * pass each value, together with a producer of the value stored now, to resolveValue, which
 * recurses through nested maps.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fills in server values ({".sv": "timestamp"}, {".sv": {"increment": n}}) of writes before they
 * are applied locally.
 */
public final class Resolver {
    private Resolver() {
    }

    /**
     * The values that server values resolve to now: "timestamp" the clock's time.
     */
    public static HashMap buildValueMap(Clock clock) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("timestamp", clock.millis());
        return values;
    }

    public static Node resolveNode(Node node, DeferredValueProducer existing, HashMap values) {
        return new Node(resolveValue(node.value, existing, values), node.priority);
    }

    public static Merge resolveMerge(Merge merge, ReportDataSource source, DataPath path, HashMap values) {
        LinkedHashMap<String, Object> resolved = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : merge.getValue().entrySet()) {
            // Each child of the merge looks up its own stored value at path/key, so an increment
            // adds to that child's current number.
            DeferredValueProducer existing = new DeferredValueProducer(source, (DataPath) path.append(entry.getKey()));
            resolved.put(entry.getKey(), resolveValue(entry.getValue(), existing, values));
        }
        return new Merge(resolved);
    }

    static Object resolveValue(Object value, DeferredValueProducer existing, HashMap values) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map map = (Map) value;
        Object server = map.get(".sv");
        if (server instanceof String) {
            // An unknown name such as {".sv": "other"} is kept as written, not replaced.
            return values.containsKey(server) ? values.get(server) : value;
        }
        if (server instanceof Map && ((Map) server).get("increment") instanceof Number) {
            Number by = (Number) ((Map) server).get("increment");
            Object current = existing.value();
            // With no stored number there is nothing to add to, so the increment becomes the
            // value: incrementing a missing field by 5 gives 5.
            if (!(current instanceof Number)) {
                return by;
            }
            // A double on either side makes the sum a double: 2 + 0.5 gives 2.5. Otherwise longs
            // are added: 2 + 3 gives 5.
            if (current instanceof Double || by instanceof Double) {
                return ((Number) current).doubleValue() + by.doubleValue();
            }
            return ((Number) current).longValue() + by.longValue();
        }
        // A map with no server value is rebuilt key by key, in its own order, and each key is
        // resolved against the matching child of existing.
        LinkedHashMap<String, Object> children = new LinkedHashMap<>();
        for (Object key : map.keySet()) {
            children.put((String) key, resolveValue(map.get(key), existing.child((String) key), values));
        }
        return children;
    }
}
