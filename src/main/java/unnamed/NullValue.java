/*
 * The script null, handing the text "null" and the number 0.0 to AbsentValue.
 */
package unnamed;

/**
 * The script value null; as a number it is 0.
 */
public final class NullValue extends AbsentValue {
    public NullValue() {
        super("null", 0.0d);
    }
}
