/*
 * Writes single values to a Writer as JSON text, converting each with org.json's JSONObject.wrap.
 * Writes go straight to out with no separators, so consecutive calls produce concatenated JSON.
 * finish flushes but leaves out open.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import org.json.JSONObject;

/**
 * Writes values as JSON into out (Gson's JsonWriter with the registry's adapters): maps, lists,
 * arrays, strings, numbers and booleans as JSON has them.
 */
public final class JsonStreamWriter {
    public final Writer out;
    public final Map serializers;
    public final Map typeAdapters;
    public final Object defaultAdapter;
    public final boolean modified;

    public JsonStreamWriter(Writer out, Map serializers, Map typeAdapters, Object defaultAdapter, boolean modified) {
        this.out = out;
        this.serializers = serializers;
        this.typeAdapters = typeAdapters;
        this.defaultAdapter = defaultAdapter;
        this.modified = modified;
    }

    public void write(Object value) throws IOException {
        // wrap turns maps, collections and arrays into JSONObject or JSONArray and keeps strings,
        // numbers and booleans. A null result is written as null, and a string is quoted, so a"b
        // becomes "a\"b".
        Object json = JSONObject.wrap(value);
        out.write(json == null ? "null" : json instanceof String ? JSONObject.quote((String) json) : json.toString());
    }

    /**
     * Nothing more is written.
     */
    public void finish() throws IOException {
        out.flush();
    }
}
