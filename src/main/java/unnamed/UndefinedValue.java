/*
 * Passes the name "undefined" and NaN up to AbsentValue, so every instance is alike.
 */
package unnamed;

/**
 * The script value undefined; as a number it is NaN.
 */
public final class UndefinedValue extends AbsentValue {
    public UndefinedValue() {
        super("undefined", Double.NaN);
    }
}
