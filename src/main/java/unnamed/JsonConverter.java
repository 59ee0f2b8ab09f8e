/*
 * Recursively converts the org.json values of a callable function's response into plain Java
 * values, descending through nested objects and arrays.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Turns the JSON of a cloud function's answer into plain values: objects into HashMaps, arrays
 * into ArrayLists, JSON null into null, and the wrapped 64-bit numbers into Longs.
 */
public class JsonConverter {
    private static final String LONG_TYPE = "type.googleapis.com/google.protobuf.Int64Value";
    private static final String UNSIGNED_LONG_TYPE = "type.googleapis.com/google.protobuf.UInt64Value";

    public static Object decode(Object value) {
        // Both Java null and JSONObject.NULL become null.
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Object type = object.opt("@type");
            // An object whose @type names the Int64 or UInt64 wrapper carries its number as text,
            // which avoids the precision loss of large JSON numbers. Text that parseLong rejects,
            // such as an unsigned value above Long.MAX_VALUE, becomes an IllegalArgumentException.
            if (LONG_TYPE.equals(type) || UNSIGNED_LONG_TYPE.equals(type)) {
                String text = object.optString("value");
                try {
                    return Long.parseLong(text);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Invalid long value in JSON: " + object, e);
                }
            }
            // Other objects become HashMaps, with each member decoded recursively; the members'
            // order is not kept.
            HashMap<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, decode(object.opt(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                try {
                    // An element that get cannot read is stored as null, so the positions of the
                    // elements that follow still line up.
                    list.add(decode(array.get(i)));
                } catch (JSONException e) {
                    list.add(null);
                }
            }
            return list;
        }
        // Strings, numbers and booleans pass through unchanged; an Integer, for example, stays an
        // Integer and is not widened to Long.
        return value;
    }
}
