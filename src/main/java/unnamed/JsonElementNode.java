/*
 * Base JSON node holding a raw value, with checked casts to an object node or to a string; the
 * wrong kind throws IllegalStateException.
 */
package unnamed;

/**
 * A JSON value: an object (JsonObjectNode), or a plain value.
 */
public class JsonElementNode {
    public final Object value;

    public JsonElementNode(Object value) {
        this.value = value;
    }

    public JsonObjectNode asObject() {
        // Checks the node's class rather than value, which is null for object nodes.
        if (!(this instanceof JsonObjectNode)) {
            throw new IllegalStateException("Not a JSON Object: " + value);
        }
        return (JsonObjectNode) this;
    }

    public String asString() {
        if (!(value instanceof String)) {
            throw new IllegalStateException("Not a JSON string: " + value);
        }
        return (String) value;
    }
}
