/*
 * Final subclass that passes its arguments straight to AbstractCallWrapper and adds nothing of its
 * own.
 */
package unnamed;

public final class ContextStateHolder extends AbstractCallWrapper {
    public ContextStateHolder(WrapperArgs args) {
        super(args);
    }
}
