/*
 * Forwards getSource to the delegate that a subclass supplies. Its string form names only that
 * delegate, through a MoreObjects helper.
 */
package unnamed;

public abstract class DelegatingSource2 extends DelegatingBase {
    @Override
    public DelegateResult getSource() {
        return getDelegate().getSource();
    }

    public abstract DelegatingBase getDelegate();

    @Override
    public final String toString() {
        ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.j(getDelegate(), "delegate");
        return helper.toString();
    }
}
