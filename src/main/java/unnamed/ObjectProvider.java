/*
 * A Provider whose kind picks the value: kind 0 builds and starts a new Flow from the held source
 * on every get call, and any other kind returns the source's stored value cast to ProviderValue.
 */
package unnamed;

public final class ObjectProvider implements Provider {
    public final byte kind;
    public final SourceHolder source;

    public ObjectProvider(SourceHolder holder, byte b) {
        this.kind = b;
        this.source = holder;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        SourceHolder source = this.source;
        switch (kind) {
            case 0:
                Logs logs = new Logs(source, (byte) 18);
                int bufferSize = Flows.bufferSize;
                Preconditions.checkNotNull(3, "mode is null");
                Flow flow = new FlowBuilder(logs, (byte) 0).build();
                // The flow is started before it is returned, so callers receive one that is
                // already running.
                flow.start();
                return flow;
            default:
                return (ProviderValue) source.value;
        }
    }
}
