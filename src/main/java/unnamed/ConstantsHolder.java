/*
 * Holds a single field-number constant; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/**
 * The field number of the encrypted bytes in a stored encrypted keyset.
 */
public final class ConstantsHolder {
    public static final int MARKER = 2;

    private ConstantsHolder() {
    }
}
