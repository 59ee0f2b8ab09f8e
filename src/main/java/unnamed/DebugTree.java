/*
 * Renders a tree of values as indented text: each node prints its value, then each child's key
 * followed by that child's own rendering at one more tab of indent, in HashMap iteration order.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DebugTree {
    public final HashMap children = new HashMap();
    public Object value;

    public final String describe(String str) {
        String sb = AnimUtils.startBuilder(str, "<value>: ").append(this.value).append("\n").toString();
        if (this.children.isEmpty()) {
            return IndexListBuilder.orDefault(sb, str, "<empty>");
        }
        for (Map.Entry entry : (Set<Map.Entry>) this.children.entrySet()) {
            sb = AnimUtils.startBuilder(sb, str).append(entry.getKey()).append(":\n").append(((DebugTree) entry.getValue()).describe(str.concat("\t"))).append("\n").toString();
        }
        return sb;
    }
}
