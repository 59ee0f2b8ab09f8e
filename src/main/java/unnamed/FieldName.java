/*
 * Wraps a field name in its own final type rather than a bare String.
 */
package unnamed;

/**
 * The name of a field an encoder writes.
 */
public final class FieldName {
    public final String name;

    public FieldName(String name) {
        this.name = name;
    }
}
