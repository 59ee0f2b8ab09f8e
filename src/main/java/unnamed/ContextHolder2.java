/*
 * Final ContextHolder that only hands its ContextSource to the parent.
 */
package unnamed;

public final class ContextHolder2 extends ContextHolder {
    public ContextHolder2(ContextSource contextSource) {
        super(contextSource);
    }
}
