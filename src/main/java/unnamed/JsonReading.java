/*
 * Parses JSON text with org.json and converts the result into this program's node tree. Only the
 * first value in the text is read. A JSONException from org.json is rethrown as the unchecked
 * JsonSyntaxError, with the original as its cause.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

/**
 * Reads JSON text into nodes.
 */
public final class JsonReading {
    private JsonReading() {
    }

    public static JsonElementNode parse(String text) {
        try {
            return toNode(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            throw new JsonSyntaxError(e.getMessage(), e);
        }
    }

    private static JsonElementNode toNode(Object value) throws JSONException {
        // Only objects become JsonObjectNode, converted member by member; arrays and plain values
        // are wrapped as they are.
        if (!(value instanceof JSONObject)) {
            return new JsonElementNode(value);
        }
        JSONObject object = (JSONObject) value;
        JsonObjectNode node = new JsonObjectNode();
        Iterator<String> names = object.keys();
        while (names.hasNext()) {
            String name = names.next();
            node.members.put(name, toNode(object.get(name)));
        }
        return node;
    }
}
