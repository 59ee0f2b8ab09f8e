/*
 * Passes the wrapped base straight to the parent delegate and adds no behaviour.
 */
package unnamed;

public final class WrapperDelegate extends BaseWrapperDelegate {
    public WrapperDelegate(WrappedBase base) {
        super(base);
    }

}
