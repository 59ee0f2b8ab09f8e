/*
 * Flow operator that runs a producer action in a new scope on each collection. create rebuilds it
 * with a new context, capacity and overflow policy, keeping the same action and upstream.
 */
package unnamed;

public final class ProducerFlow extends FlowOperatorBase {
    public final ProducerAction source;

    public ProducerFlow(ProducerAction action, SourceFlow upstream, FlowContext context, int capacity, OverflowPolicy overflow) {
        super(capacity, overflow, context, upstream);
        this.source = action;
    }

    @Override
    public final FusibleFlowBase create(FlowContext context, int capacity, OverflowPolicy overflow) {
        return new ProducerFlow(this.source, this.upstream, context, capacity, overflow);
    }

    @Override
    public final Object collectInto(FlowSink sink, ResumeHandle resumeHandle) {
        Object result = ScopeBuilder.runScoped(new ProducerBlock(this, sink, null), resumeHandle);
        // The suspension marker is passed through unchanged, and any completed result is reported
        // as Unit.
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}
