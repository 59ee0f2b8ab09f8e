/*
 * Holds a record's name and a JSONObject carrying name, alias, enabled and persistent, built once
 * in the constructor. put can throw JSONException, which the constructor passes on.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A named record kept as JSON; SerializationProxy is its serialized form.
 */
public final class JsonRecord {
    /**
     * State shared by all records; touching it loads the class.
     */
    public static final Object SHARED = new Object();

    /**
     * Same value as the json's "name" entry.
     */
    public final String name;
    public final JSONObject json;

    public JsonRecord(String name, String alias, boolean enabled, boolean persistent) throws JSONException {
        this.name = name;
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("alias", alias);
        json.put("enabled", enabled);
        json.put("persistent", persistent);
        this.json = json;
    }
}
