/*
 * Another static name for FlagDefaults.values, in a class that cannot be instantiated.
 */
package unnamed;

import java.util.List;

/**
 * The names of the measurement flags: all the flags made so far.
 */
public final class FlagNames {
    public static final List all = FlagDefaults.values;

    private FlagNames() {
    }
}
