/*
 * The scope is mutable and untyped; any holder may replace it.
 */
package unnamed;

/**
 * Holds the scope of a piece of work.
 */
public class ScopeHolder {
    public Object scope;

    public ScopeHolder(Object scope) {
        this.scope = scope;
    }
}
