/*
 * Holds one identity key object, under which a method's configuration is stored in a call's
 * options.
 */
package unnamed;

/**
 * The service configuration of a method (its timeout, retries...), put in a call's options under
 * KEY.
 */
public final class MethodConfig {
    public static final Object KEY = new Object();
}
