/*
 * Parses the data text of a ChildEntry into a JSONObject when the wrapper is built, so a wrapper
 * always holds a parsed object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A child entry with its data read (a JSON object); data that is no JSON object throws
 * ParseException.
 */
public class ChildWrapper {
    public final ChildEntry entry;
    public final JSONObject value;

    public ChildWrapper(ChildEntry entry) throws ParseException {
        this.entry = entry;
        try {
            // Null data is parsed as an empty string, which is not a JSON object. For example,
            // null data of type 1 throws ParseException "Child entry of type 1 is no JSON object".
            this.value = new JSONObject(entry.data == null ? "" : entry.data);
        } catch (JSONException e) {
            throw new ParseException("Child entry of type " + entry.type + " is no JSON object", e);
        }
    }
}
