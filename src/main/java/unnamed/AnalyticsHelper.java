package unnamed;

/**
 * String building shared by the toString methods.
 */
public abstract class AnalyticsHelper {
    /**
     * Appends value and then suffix to sb and returns the whole text.
     */
    public static String appendTo(int value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Same as appendTo: value and suffix end the text in sb (a query, for example).
     */
    public static String appendAndBuild(int value, String suffix, StringBuilder sb) {
        return appendTo(value, suffix, sb);
    }

    /**
     * Same as appendTo: value and suffix end the description in sb.
     */
    public static String finishDescription(int value, String suffix, StringBuilder sb) {
        return appendTo(value, suffix, sb);
    }

    /**
     * The prefix followed by what sb holds.
     */
    public static String prefixWith(StringBuilder sb, String prefix) {
        return prefix + sb;
    }

    /**
     * Posts the app event id on the bus.
     */
    public static void sendEvent(int id, EventBus bus) {
        bus.f(new EventMessage(id));
    }
}
