/*
 * Exposes FlagDefaults.values under another name; both names refer to the same list object.
 */
package unnamed;

import java.util.List;

/**
 * The measurement flags made so far (the flag defaults' list).
 */
public final class FlagIndex {
    public static final List entries = FlagDefaults.values;
}
