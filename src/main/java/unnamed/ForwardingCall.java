/*
 * A final wrapper that only passes its arguments to AbstractCallWrapper.
 */
package unnamed;

public final class ForwardingCall extends AbstractCallWrapper {
    public ForwardingCall(WrapperArgs wrapperArgs) {
        super(wrapperArgs);
    }
}
