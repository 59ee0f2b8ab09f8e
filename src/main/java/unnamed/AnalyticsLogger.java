/*
 * Static helpers for log texts, keys, enum indexes and event posting. buildMessage and
 * startBuilder start from buildParameterString, and joinBees reuses buildKey. Several posting
 * methods delegate to AnalyticsHelper.sendEvent or wrap an id in an EventMessage for one of the
 * buses. logEvent and logScreen send a Bundle with a single parameter to FirebaseAnalytics.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * String building shared by the toString methods.
 */
public abstract class AnalyticsLogger {
    /**
     * prefix, index, middle, size ("Invalid index ", 5, " for keyset of size ", 2).
     */
    public static String describeIndex(String prefix, int index, int size, String middle) {
        // Plain concatenation. The example gives "Invalid index 5 for keyset of size 2".
        return prefix + index + middle + size;
    }

    /**
     * Appends value and then the closing character to sb and returns the whole text.
     */
    public static String format(StringBuilder sb, int value, char end) {
        // Appends to the caller's builder, so sb keeps value and end. For example, "size=" with 3
        // and ')' returns "size=3)".
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /**
     * A builder holding first, second, third, the number, then last ("Encountered an unknown key '",
     * "x", "' at offset ", 5, " at path: ").
     */
    public static StringBuilder buildMessage(int number, String first, String second, String third, String last) {
        // The example gives "Encountered an unknown key 'x' at offset 5 at path: ", with number
        // placed between third and last.
        return buildParameterString(first, second, third).append(number).append(last);
    }

    /**
     * As buildParameterString, under the name the socket's request builder uses.
     */
    public static StringBuilder startBuilder(String first, String second, String third) {
        return buildParameterString(first, second, third);
    }

    /**
     * A builder that already holds the three parts in order.
     */
    public static StringBuilder buildParameterString(String first, String second, String third) {
        // A null first throws NullPointerException in the StringBuilder(String) constructor, while
        // a null second or third appends the text "null".
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        return sb;
    }

    /**
     * A key of two ids: prefix, first, separator, second ("lastOpenedTopic_", 32, 2, "_" gives
     * "lastOpenedTopic_32_2").
     */
    public static String buildKey(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }

    /**
     * The case number of an enum constant in a switch over its enum: its ordinal.
     */
    public static int ordinal(Enum<?> value) {
        // Ordinals start at 0 in declaration order, so reordering the enum's constants changes
        // what this returns.
        return value.ordinal();
    }

    /**
     * Logs event with the one parameter key = value, e.g. screen_view with screen_name.
     */
    public static void logEvent(String key, String value, FirebaseAnalytics analytics, String event) {
        // A fresh Bundle is made on every call and holds only this one string parameter.
        Bundle params = new Bundle();
        params.putString(key, value);
        analytics.logEvent(event, params);
    }

    /**
     * Same as logEvent(key, value, analytics, event), under the name the onboarding steps call to
     * log their screen views.
     */
    public static void logScreen(String key, String value, FirebaseAnalytics analytics, String event) {
        logEvent(key, value, analytics, event);
    }

    /**
     * Same as AnalyticsHelper.sendEvent, under the name the end screens call.
     */
    public static void logEvent(int id, EventBus bus) {
        AnalyticsHelper.sendEvent(id, bus);
    }

    /**
     * The index of a result code in the order of its cases: code 1 is the first (0).
     */
    public static int resultIndex(int code) {
        // Code 3 gives 2. Nothing checks the range, so a code of 0 gives -1.
        return code - 1;
    }

    /**
     * A builder holding first, second, third, id and last ("/", "ir", "/", 7, "/" give "/ir/7/"),
     * for the caller to go on.
     */
    public static StringBuilder buildPath(int id, String first, String second, String third, String last) {
        return new StringBuilder(first).append(second).append(third).append(id).append(last);
    }

    /**
     * Same as buildKey: "be_", 7, 2, "_" give "be_7_2".
     */
    public static String joinBees(String prefix, int first, int second, String separator) {
        return buildKey(prefix, first, second, separator);
    }

    /**
     * Same as AnalyticsHelper.sendEvent: posts the app event id on the bus.
     */
    public static void dispatch(int id, EventBus bus) {
        AnalyticsHelper.sendEvent(id, bus);
    }

    /**
     * The index of a visibility code (1 visible, 2 invisible, 3 gone): 0, 1 or 2.
     */
    public static int convert(int state) {
        // Code 3 (gone) gives 2. Nothing checks the range, so 0 would give -1.
        return state - 1;
    }

    /**
     * Posts the app event id on the bus; type is the kind of event (2: an app event).
     */
    public static void postEvent(int type, int id, AppEventBus bus) {
        bus.post(new EventMessage(id));
    }

    /**
     * Posts id on AppEventBus, which forwards it to the default EventBus.
     */
    public static void post(int id, AppEventBus bus) {
        bus.post(new EventMessage(id));
    }

    /**
     * Posts app event id of group type (e.g. 3, 101: the notifications prompt was shown).
     */
    public static void log(int type, int id, EventBus bus) {
        // Uses the two-argument EventMessage, so type and id both travel in the message.
        bus.f(new EventMessage(type, id));
    }

    /**
     * Posts the app event id on the app's own bus (ScreenEventBus).
     */
    public static void post(int id, ScreenEventBus bus) {
        bus.f(new EventMessage(id));
    }

    /**
     * The ordinals (from 1) of the values of enum group: group 2, the tournament dialog topics
     * (1 choose a context, 2 join a tournament).
     */
    public static int[] ordinals(int group) {
        // Any group other than 2 gets an empty array, never null.
        return group == 2 ? new int[]{1, 2} : new int[0];
    }
}
