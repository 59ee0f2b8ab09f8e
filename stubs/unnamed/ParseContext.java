/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * where in the data a value is parsed.
 */
package unnamed;

/**
 * Where a value being parsed sits: its path (null inside an array) and what the parse gathers.
 */
public final class ParseContext {
    public final Object accumulator;
    public final Object path;
    public final boolean arrayElement;

    public ParseContext(ParseAccumulator accumulator, DataPath path, boolean arrayElement) {
        this.accumulator = accumulator;
        this.path = path;
        this.arrayElement = arrayElement;
    }

    public boolean isWrite() {
        int source = ((ParseAccumulator) accumulator).dataSource;
        return source == 1 || source == 2 || source == 3;
    }

    /**
     * Field names of the form __name__ are kept for the store's own use.
     */
    public void validatePathSegment(String segment) {
        if (segment.isEmpty()) {
            throw createError("Document fields must not be empty");
        }
        if (isWrite() && segment.startsWith("__") && segment.endsWith("__")) {
            throw createError("Document fields cannot begin and end with \"__\"");
        }
    }

    public RuntimeException createError(String message) {
        String where = path == null || ((DataPath) path).isEmpty() ? "" : " (found in field " + path + ")";
        return new IllegalArgumentException("Invalid data. " + message + where);
    }
}
