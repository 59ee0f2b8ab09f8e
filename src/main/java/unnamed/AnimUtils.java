/*
 * Static helpers: builder starters and finishers that append to a caller's StringBuilder, a list
 * adder that returns an advanced counter, a view fade, and a course query with the id bound as a
 * parameter. It also maps JSON token numbers to names and builds the error for an unexpected
 * element. appendAndBuild simply delegates to appendAndFinish.
 */
package unnamed;

/**
 * String building shared by the describe and toString methods.
 */
public abstract class AnimUtils {
    /**
     * A builder that already holds first followed by second.
     */
    public static StringBuilder startBuilder(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }

    /**
     * Appends value and then end to sb and returns the whole text.
     */
    public static String appendAndFinish(StringBuilder sb, long value, String end) {
        // Mutates the caller's sb. For example, "len=" with 12 and "]" returns "len=12]".
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /**
     * Same as appendAndFinish, under the name the splice commands call.
     */
    public static String appendAndBuild(StringBuilder sb, long value, String end) {
        return appendAndFinish(sb, value, end);
    }

    /**
     * Adds value to list and returns counter moved on by step.
     */
    public static int appendAndIncrement(int value, int counter, int step, java.util.ArrayList list) {
        // value is autoboxed into the raw list. For example, counter 3 with step 2 returns 5 while
        // the list grows by one.
        list.add(value);
        return counter + step;
    }

    /**
     * Animates the view's alpha to alpha over duration milliseconds.
     */
    public static void fadeTo(android.view.View view, float alpha, long duration) {
        // ViewPropertyAnimator starts from the view's current alpha, so a new call continues from
        // wherever the previous fade left the view.
        view.animate().alpha(alpha).setDuration(duration).start();
    }

    /**
     * Runs a query of the user's database that ends in "courseID = ", with the course bound there;
     * null without a database.
     */
    public static android.database.Cursor rawQuery(int courseId, DatabaseOpener database, String sql) {
        // The course id is bound to the "?" appended to sql rather than concatenated into it, so
        // sql must end exactly where the value belongs.
        return database.rawQuery(sql + "?", new String[]{String.valueOf(courseId)});
    }

    public static final String[] TOKEN_NAMES = {"BEGIN_ARRAY", "END_ARRAY", "BEGIN_OBJECT", "END_OBJECT", "NAME",
            "STRING", "NUMBER", "BOOLEAN", "NULL", "END_DOCUMENT"};

    /**
     * The name of a JSON token of JsonTokenReader (1 is BEGIN_ARRAY).
     */
    public static String tokenName(int token) {
        // Token 1 maps to index 0. Tokens outside 1 to 10 come back as their number in text, so 11
        // gives "11".
        return token >= 1 && token <= TOKEN_NAMES.length ? TOKEN_NAMES[token - 1] : String.valueOf(token);
    }

    /**
     * The error for a list that should have held nothing of the kind: its first element.
     */
    public static IllegalArgumentException unexpectedElement(java.util.Iterator elements) {
        // Consumes one element from the iterator. An empty iterator makes next() throw
        // NoSuchElementException before any error is built.
        return new IllegalArgumentException("Unexpected element: " + elements.next());
    }
}
