package unnamed;

/**
 * Builds and throws the errors of unexpected values.
 */
public abstract class Errors {
    public static IllegalStateException notByteArray(Object value) {
        return new IllegalStateException("Expected a byte[] value but got " + (value == null ? "null" : value.getClass().getName()));
    }

    public static void throwNotByteArray(Object value) {
        throw notByteArray(value);
    }

    /**
     * A new transaction on manager; owner is the handle the caller took it from.
     */
    public static BackStackRecord newTransaction(BackStackHolder owner, BackStackHolder manager) {
        return new BackStackRecord(manager);
    }

    /**
     * The message text followed by the id it is about.
     */
    public static String withId(long id, String text) {
        return text + id;
    }
}
