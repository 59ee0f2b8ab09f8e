/*
 * An object node whose value is always null; its members live in a MemberMap, and get looks one up
 * by name.
 */
package unnamed;

/**
 * A JSON object: its members.
 */
public final class JsonObjectNode extends JsonElementNode {
    public final MemberMap members = new MemberMap();

    public JsonObjectNode() {
        super(null);
    }

    public JsonElementNode get(String name) {
        return members.get(name);
    }
}
