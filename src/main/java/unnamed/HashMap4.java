/*
 * An immutable descriptor of a map field, pairing the FieldKind of its keys, the FieldKind of its
 * values and the value used when none is set.
 */
package unnamed;

/**
 * Describes a map field: its key kind, value kind and default value.
 */
public final class HashMap4 {
    public final FieldKind keyKind;
    public final FieldKind valueKind;
    public final Object defaultValue;

    public HashMap4(FieldKind keyKind, FieldKind valueKind, Object defaultValue) {
        this.keyKind = keyKind;
        this.valueKind = valueKind;
        this.defaultValue = defaultValue;
    }
}
