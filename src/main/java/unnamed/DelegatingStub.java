/*
 * A second AbstractCallWrapper subclass with no members beyond forwarding WrapperArgs to the
 * superclass.
 */
package unnamed;

public final class DelegatingStub extends AbstractCallWrapper {
    public DelegatingStub(WrapperArgs arguments) {
        super(arguments);
    }
}
