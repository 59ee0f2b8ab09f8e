/*
 * Mutable pair of an arbitrary value and a Source2, both public.
 */
package unnamed;

public final class ValueHolder {
    public Object value;
    public Source2 source;
}
