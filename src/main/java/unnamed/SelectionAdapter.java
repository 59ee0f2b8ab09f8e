/*
 * Holds the chosen items as a JSONArray, which getSelection returns as is.
 */
package unnamed;

import org.json.JSONArray;

/**
 * The choices made in a list; null while none is made.
 */
public class SelectionAdapter {
    public JSONArray selection;

    public JSONArray getSelection() {
        return selection;
    }
}
