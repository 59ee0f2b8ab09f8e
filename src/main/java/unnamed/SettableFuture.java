/*
 * Completes a DelegateFuture reached through a FutureHolder. set stores the value, with the
 * NULL_VALUE sentinel in place of null, and on success completes the future and drops its
 * references. If this object is finalized while the future is still open, the future is failed
 * with a TaggedException that names the tag. When set was never called, cancellationFuture is also
 * resolved with null.
 */
package unnamed;

public final class SettableFuture {
    public ResolvableResult cancellationFuture;

    public Object tag;

    public FutureHolder future;

    public boolean attemptedSetting;

    public final void set(Object value) {
        // The flag is raised before the null check, so even a set that changes nothing keeps
        // finalize from resolving cancellationFuture.
        this.attemptedSetting = true;
        FutureHolder holder = this.future;
        if (holder != null) {
            DelegateFuture delegate = holder.delegate;
            Object newValue = value == null ? AbstractFutureBase.NULL_VALUE : value;
            // The compare-and-set from null succeeds only while no value is stored, so the first
            // completion wins and later set calls leave the future alone.
            if (AbstractFutureBase.helper.compareAndSetValue(delegate, null, newValue)) {
                AbstractFutureBase.complete(delegate);
                this.tag = null;
                this.future = null;
                this.cancellationFuture = null;
            }
        }
    }

    @Override
    public final void finalize() {
        FutureHolder holder = this.future;
        if (holder != null) {
            DelegateFuture delegate = holder.delegate;
            if (!delegate.isDone()) {
                String strValueOf = String.valueOf(this.tag);
                if (AbstractFutureBase.helper.compareAndSetValue(delegate, null, new FailureValue(new TaggedException("The completer object was garbage collected - this future would otherwise never complete. The tag was: ".concat(strValueOf), (byte) 4)))) {
                    AbstractFutureBase.complete(delegate);
                }
            }
        }
        if (this.attemptedSetting) {
            return;
        }
        ResolvableResult result = this.cancellationFuture;
        if (result != null) {
            result.resolve(null);
        }
    }
}
