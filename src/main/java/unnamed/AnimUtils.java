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
        list.add(value);
        return counter + step;
    }

    /**
     * Animates the view's alpha to alpha over duration milliseconds.
     */
    public static void fadeTo(android.view.View view, float alpha, long duration) {
        view.animate().alpha(alpha).setDuration(duration).start();
    }
}
