/*
 * Holds saved values in a raw, mutable ArrayList that callers fill and read directly.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A list of values of a saved state.
 */
public class StateCollection {
    public final ArrayList items = new ArrayList();
}
