/*
 * Static string and event helpers. Several appenders end in appendTo, which writes an int and a
 * suffix into the caller's builder and returns the builder's full text, so that builder keeps what
 * was appended. buildPrefix, buildQuery and buildString instead return an unfinished StringBuilder
 * so callers can keep appending. The posting helpers wrap an id in an EventMessage and hand it to
 * one of three buses: EventBus, AppEventBus or ScreenEventBus.
 */
package unnamed;

/**
 * String building shared by the toString methods.
 */
public abstract class AnalyticsHelper {
    /**
     * Appends value and then suffix to sb and returns the whole text.
     */
    /**
     * first followed by second.
     */
    public static String join(String first, String second) {
        return first + second;
    }

    /**
     * Mutates sb in place, so the caller's builder afterwards also holds value and suffix. For
     * example, sb holding "id=" with 4 and ";" returns "id=4;".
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
     * A key started from ids: prefix, first, separator, second and end ("audio-failure:", 2,
     * ":", 32, ":" give "audio-failure:2:32:"), to be finished by the caller.
     */
    public static StringBuilder buildPrefix(Integer first, int second, String prefix, String separator, String end) {
        // first goes through StringBuilder.append(Object), so a null first appends the text "null"
        // rather than throwing.
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(end);
    }

    /**
     * Posts the app event id on the bus.
     */
    public static void sendEvent(int id, EventBus bus) {
        // The message carries only the id.
        bus.f(new EventMessage(id));
    }

    /**
     * Posts the app event id on the default bus through AppEventBus (17: a trial ended).
     */
    public static void track(int id, AppEventBus bus) {
        bus.post(new EventMessage(id));
    }

    /**
     * Posts the app event id on the app's own bus (ScreenEventBus), e.g. 1 to refresh the screens after a
     * promo code.
     */
    public static void notifyRefresh(int id, ScreenEventBus bus) {
        bus.f(new EventMessage(id));
    }

    /**
     * Same as appendTo: what sb holds, value, suffix ("/sr/", 7, "/3/st/" give "/sr/7/3/st/").
     */
    public static String joinWithSuffix(int value, String suffix, StringBuilder sb) {
        return appendTo(value, suffix, sb);
    }

    /**
     * A query started from two ids: prefix, first, middle, second, end ("... LanguageID = ", 7,
     * " AND AppID = ", 2, " AND GroupID = "), for the caller to go on.
     */
    public static StringBuilder buildQuery(int first, int second, String prefix, String middle, String end) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(end);
    }

    /**
     * A builder holding the parts one after another.
     */
    public static StringBuilder buildString(String... parts) {
        // No parts gives an empty builder. A null part appends the text "null".
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            text.append(part);
        }
        return text;
    }

    /**
     * Same as track: posts id on AppEventBus, whose post forwards to the default EventBus.
     */
    public static void post(int id, AppEventBus bus) {
        bus.post(new EventMessage(id));
    }
}
