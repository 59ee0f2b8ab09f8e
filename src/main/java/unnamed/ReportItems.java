/*
 * Parses a JSON array of objects into string quadruples kept in array order, and is Serializable
 * so it can travel inside ReportData.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The items of a report as the server lists them: type, what was reported, the value and the
 * user's comment.
 */
public final class ReportItems implements Serializable {
    public final List<String[]> items = new ArrayList<>();

    public static ReportItems parse(JSONArray array) throws JSONException {
        ReportItems result = new ReportItems();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // optString gives "" for a missing key, so each array always holds four non-null
            // strings in the order type, reported, value, comment; an element that is not an
            // object throws JSONException.
            result.items.add(new String[]{item.optString("type"), item.optString("reported"),
                    item.optString("value"), item.optString("comment")});
        }
        return result;
    }
}
