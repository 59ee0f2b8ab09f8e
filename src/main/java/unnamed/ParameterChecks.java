/*
 * Fails fast with a NullPointerException that names the parameter. Otherwise it returns the same
 * value, so the check can be chained.
 */
package unnamed;

/**
 * Checks of parameters.
 */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static Object requireNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }
}
