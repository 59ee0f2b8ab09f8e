/*
 * Guard helpers that throw when a condition fails, and a log call for states that should not stop
 * the app. Each exception type and message is chosen per method, and several methods only forward
 * to others with their arguments swapped. logError is the only method that does not throw.
 */
package unnamed;

/**
 * Argument and index checks; each throws when its condition does not hold.
 */
public abstract class Checks {
    /**
     * Throws the null error of a value that must be there.
     */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    public static void check(String message, boolean expression) {
        // Forwards to checkState, so a failure throws IllegalStateException, not
        // IllegalArgumentException.
        checkState(message, expression);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The message is the template with arg in place of its %s.
     */
    public static void checkArgument(boolean expression, String template, Object arg) {
        if (!expression) {
            // For example, the template "size %s" with arg 3 gives the message "size 3".
            throw new IllegalArgumentException(String.format(template, arg));
        }
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Returns index when it lies in [0, size).
     */
    public static int checkElementIndex(int index, int size) {
        // For example, index 5 with size 5 throws, while index 4 passes.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    public static Object notNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static Object notNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /**
     * Returns value when it is neither null nor empty.
     */
    public static String notEmpty(String value) {
        // Only an empty string is refused. Blank text such as " " passes.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Returns index when it lies in [0, size].
     */
    public static int checkPositionIndex(int index, int size) {
        // Unlike checkElementIndex, index == size passes, so index 5 with size 5 is returned.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + "]");
        }
        return index;
    }

    /**
     * Passes when start and end mark a range of [0, size].
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        // An empty range with start == end passes. For example, start 2 with end 1 throws, and
        // start 3, end 3, size 3 passes.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") must lie in [0, " + size + "]");
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, String message) {
        // The argument order is swapped so that both forms reach one implementation.
        checkState(message, expression);
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static Object checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void checkCondition(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void ensure(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static Object requireValue(Object value) {
        if (value == null) {
            // The message is always the word "value", whatever the caller checked.
            throw new NullPointerException("value");
        }
        return value;
    }

    /**
     * Reports an unexpected state without failing.
     */
    public static void logError(String message) {
        // Logs under the tag "Checks" and returns normally.
        android.util.Log.e("Checks", message);
    }

    public static void check(boolean expression, String message) {
        // Forwards to check, so a false expression throws IllegalStateException with the message.
        check(message, expression);
    }

    /**
     * Fails with the message formatted with args (String.format).
     */
    public static void fail(String format, Object... args) {
        fail(String.format(format, args));
    }

    public static Object checkNotNull(Object reference) {
        // A null reference throws NullPointerException with a null message.
        return checkNotNull(reference, null);
    }

    /**
     * Fails unless called on handler's thread.
     */
    public static void checkHandlerThread(android.os.Handler handler) {
        // A thread without a looper has a null myLooper, which never equals the handler's looper,
        // so such a thread always fails here.
        if (android.os.Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Not on the handler's thread");
        }
    }

    /**
     * Throws IllegalStateException with the template's %s filled with arg when the expression is
     * false.
     */
    public static void checkStateWithArg(boolean expression, String template, Object arg) {
        if (!expression) {
            // Uses plain replacement, not String.format, so every %s takes arg and other %
            // sequences stay as they are. For example, "bad %s (%d)" with arg x gives "bad x
            // (%d)".
            throw new IllegalStateException(template.replace("%s", String.valueOf(arg)));
        }
    }
}
