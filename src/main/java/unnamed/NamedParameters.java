/*
 * A mutable holder that pairs a name with a raw map of parameters.
 */
package unnamed;

import java.util.Map;

public final class NamedParameters {
    public String name;
    public Map parameters;
}
