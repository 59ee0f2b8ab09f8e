/*
 * Static helpers that build strings by joining parts in a fixed order, plus one that writes two
 * int columns into a ContentValues. Nothing holds state.
 */
package unnamed;

/**
 * String building shared by the describe methods.
 */
public abstract class IndexListBuilder {
    /**
     * Joins the three parts in order, e.g. the text so far, the indent and the "<empty>" marker.
     */
    public static String orDefault(String text, String indent, String marker) {
        // Plain concatenation that replaces nothing: a null part becomes the text "null", and
        // empty text still gets the indent and marker after it.
        return text + indent + marker;
    }

    /**
     * Joins the three parts in order.
     */
    public static String concat(String first, String second, String third) {
        // Delegates to orDefault, so the two give the same string.
        return orDefault(first, second, third);
    }

    /**
     * The name of one of a row of views: prefix and index ("image_" and 2 give "image_2").
     */
    public static String withIndex(int index, String prefix) {
        // The int is appended in decimal with its sign, so "image_" and -1 give "image_-1".
        return prefix + index;
    }

    /**
     * The three parts in order ("/", "3_12", "/pr/" give "/3_12/pr/").
     */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * prefix, id, suffix ("/la/", 7, "/st/" give "/la/7/st/").
     */
    public static String joinWithId(int id, String prefix, String suffix) {
        return prefix + id + suffix;
    }

    /**
     * Puts two int columns: first under firstKey, second under secondKey.
     */
    public static void putIntPair(int first, android.content.ContentValues values, String firstKey, int second, String secondKey) {
        // ContentValues.put replaces an earlier value under the same key, so if firstKey equals
        // secondKey only second is kept.
        values.put(firstKey, first);
        values.put(secondKey, second);
    }

    /**
     * The text with id and the separator after it ("1,", 2, "," give "1,2,").
     */
    public static String appendWithSeparator(int id, String text, String separator) {
        // Repeated calls build a list: starting from "" with "," as the separator, 1 gives "1,"
        // and then 2 gives "1,2,". The result always ends in the separator.
        return text + id + separator;
    }
}
