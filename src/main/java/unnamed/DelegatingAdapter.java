/*
 * Adds no members; its constructor only passes WrapperArgs up to AbstractCallWrapper.
 */
package unnamed;

public final class DelegatingAdapter extends AbstractCallWrapper {
    public DelegatingAdapter(WrapperArgs arguments) {
        super(arguments);
    }
}
