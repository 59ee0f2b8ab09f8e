/*
 * Two shared field names, key and value, label the parts of a map entry when it is encoded.
 */
package unnamed;

/**
 * The fields of an encoded map entry.
 */
public final class EntryFields {
    public static final FieldName KEY = new FieldName("key");
    public static final FieldName VALUE = new FieldName("value");

    private EntryFields() {
    }
}
