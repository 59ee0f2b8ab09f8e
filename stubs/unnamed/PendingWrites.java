/*
 * Stand-in for the Realtime Database's WriteTree, which no registry serves: the user's writes not
 * yet acknowledged by the server, by path (a later write at a path replaces what was below).
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class PendingWrites {
    public final TreeMap<String, DataNode> writes = new TreeMap<>();

    public void write(NodePath path, DataNode node) {
        writes.put(path.toString(), node);
    }

    /**
     * The write at path or above it, null when none.
     */
    public DataNode shadowingWrite(NodePath path) {
        String at = path.toString();
        for (Map.Entry<String, DataNode> entry : writes.entrySet()) {
            String key = entry.getKey();
            if (at.equals(key) || at.startsWith(key.endsWith("/") ? key : key + "/")) {
                return entry.getValue().child(new NodePath(at.substring(key.length())));
            }
        }
        return null;
    }

    /**
     * The node at base (server node complete) with the writes below base over it.
     */
    public DataNode mergedNode(NodePath base, DataNode complete, List excluded, boolean includeHidden) {
        // excluded and includeHidden are not read: every write at or below base is laid over,
        // where the Realtime Database's WriteTree leaves out the excluded writes and hidden writes
        // unless they are asked for.
        DataNode node = complete != null ? complete : DataNode.EMPTY;
        String prefix = base.toString().endsWith("/") ? base.toString() : base + "/";
        for (Map.Entry<String, DataNode> entry : writes.entrySet()) {
            if (entry.getKey().startsWith(prefix) || entry.getKey().equals(base.toString())) {
                String rest = entry.getKey().length() > prefix.length() ? entry.getKey().substring(prefix.length()) : "";
                node = rest.isEmpty() ? entry.getValue() : node.withChildAt(new NodePath(rest), entry.getValue());
            }
        }
        return node;
    }
}
