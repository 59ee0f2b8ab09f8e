/*
 * format is String.valueOf, so a null list gives the text "null".
 */
package unnamed;

import java.util.List;

/**
 * Formats lists as text.
 */
public abstract class ListFormatter {
    /**
     * The items in order, e.g. "[a, b]".
     */
    public static String format(List items) {
        return String.valueOf(items);
    }
}
