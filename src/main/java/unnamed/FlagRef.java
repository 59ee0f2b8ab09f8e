/*
 * A mutable boolean box, false until set, so that code in a lambda can change it across calls.
 */
package unnamed;

/**
 * A boolean that a flow's collector keeps across its values (Kotlin's Ref.BooleanRef).
 */
public final class FlagRef {
    public boolean element;
}
