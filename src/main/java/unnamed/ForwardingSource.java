/*
 * Passes flow() straight to the delegate, and for collectInto wraps the sink in a SinkWrapper
 * tagged 12 before delegating, returning the delegate's result unchanged.
 */
package unnamed;

public final class ForwardingSource implements FlowSource {

    public final FlowSource delegate;

    public ForwardingSource(FlowSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final DataFlow flow() {
        return delegate.flow();
    }

    @Override
    public final Object collectInto(ValueSink sink, ContinuationBase continuation) {
        Object invoke = delegate.collectInto(new SinkWrapper(sink, null, (byte) 12), continuation);
        return invoke;
    }

}
