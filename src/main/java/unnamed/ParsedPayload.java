/*
 * Immutable holder for parsed text, content items, style pairs and a date.
 */
package unnamed;

import java.util.ArrayList;

public final class ParsedPayload {
    public final String textContent;
    public final ArrayList contentItem;
    public final ArrayList stylePairs;
    public final String date;

    public ParsedPayload(String textContent, int page, int type, String text, ArrayList contentItems, ArrayList stylePairs, String uriString, String fileName, String date) {
        // A page or type of 0 runs throw null, which raises NullPointerException before any field
        // is assigned.
        if (page == 0) {
            throw null;
        } else if (type == 0) {
            throw null;
        } else {
            this.textContent = textContent;
            this.contentItem = contentItems;
            this.stylePairs = stylePairs;
            this.date = date;
        }
    }
}
