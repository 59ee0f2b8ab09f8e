/*
 * Mutable slots for a module's three configuration parts and four lazy combined providers, tagged
 * by kind. All slots start null.
 */
package unnamed;

/**
 * The components of a module, made once from its configuration.
 */
public class ComponentHolder {
    public final byte kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public LazyProvider combinedZero;
    public LazyProvider combinedOne;
    public LazyProvider combinedTwo;
    public LazyProvider combinedThree;

    public ComponentHolder(byte kind) {
        this.kind = kind;
    }
}
