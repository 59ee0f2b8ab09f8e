/*
 * Static helpers that build or throw the exceptions of unexpected values, plus a few small string
 * and transaction builders; the throwing methods never return normally.
 */
package unnamed;

/**
 * Builds and throws the errors of unexpected values.
 */
public abstract class Errors {
    // An operation this object does not support (a keyset with monitoring annotations).
    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    // An index outside its list.
    public static void outOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /**
     * The error that value is, or stands for.
     */
    public static RuntimeException forObject(Object value) {
        if (value instanceof RuntimeException) {
            return (RuntimeException) value;
        }
        // A checked exception or other Throwable becomes the cause of a new IllegalStateException,
        // with its text as the message. A non-throwable such as "x" gives message "x" and no
        // cause, and null gives message "null".
        return new IllegalStateException(String.valueOf(value), value instanceof Throwable ? (Throwable) value : null);
    }

    public static IllegalStateException notByteArray(Object value) {
        // Names the runtime class, so an Integer gives "Expected a byte[] value but got
        // java.lang.Integer".
        return new IllegalStateException("Expected a byte[] value but got " + (value == null ? "null" : value.getClass().getName()));
    }

    public static void throwNotByteArray(Object value) {
        throw notByteArray(value);
    }

    /**
     * A new transaction on manager; owner is the handle the caller took it from.
     */
    public static BackStackRecord newTransaction(BackStackHolder owner, BackStackHolder manager) {
        // owner is not used; the record works on manager alone.
        return new BackStackRecord(manager);
    }

    /**
     * The message text followed by the id it is about.
     */
    public static String withId(long id, String text) {
        // No separator is added: withId(5, "id=") gives "id=5".
        return text + id;
    }

    /**
     * A new screen transaction on manager; owner is the handle the caller took it from.
     */
    public static ScreenTransaction beginTransaction(BackStackHolder owner, BackStackHolder manager) {
        return new ScreenTransaction(manager);
    }

    /**
     * The text without its last count characters, from start (1, 0, "1,2," gives "1,2").
     */
    public static String trimEnd(int count, int start, String text) {
        // A count larger than the text's length, or a start past the new end, throws
        // StringIndexOutOfBoundsException.
        return text.substring(start, text.length() - count);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * A decoder gave a kind of value it should not have: fails the decoding.
     */
    public static void failUnexpected(Object value, String message) throws java.io.IOException {
        // The value's text follows the message directly, so "Unexpected: " and 3 give "Unexpected:
        // 3".
        throw new java.io.IOException(message + value);
    }
}
