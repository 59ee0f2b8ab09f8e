/*
 * of copies the varargs array, so later changes to the caller's array leave the names unchanged;
 * the constructor keeps the array as given.
 */
package unnamed;

/**
 * The field names a JSON reader looks for, in the order their indexes are reported.
 */
public final class FieldNames {
    public final String[] names;

    public FieldNames(String[] names) {
        this.names = names;
    }

    public static FieldNames of(String... names) {
        return new FieldNames(names.clone());
    }
}
