/*
 * Two constants, for a text value and a 64-bit integer value.
 */
package unnamed;

/**
 * Kinds of field values.
 */
public enum FieldKind {
    STRING,
    INT64
}
