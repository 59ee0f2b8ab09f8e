/*
 * Wraps a DelegateSource. Created items get metadata looked up from the client, and attach passes
 * the delegate an adapted read context.
 */
package unnamed;

public final class MetadataAwareDelegate extends ForwardingWrapper {
    public final DelegateSource delegate;

    public MetadataAwareDelegate(DelegateSource source) {
        this.delegate = source;
    }

    @Override
    public final ChannelItem createItem(WebSocketClient client) {
        MetadataValue value = (MetadataValue) client.lookupValue(MetadataKeys.VALUE);
        ChannelItem metadata = super.createItem(client);
        if (value != null) {
            ItemAttributes attributes = metadata.getAttributes();
            AttributeKey key = MetadataKeys.MARKER;
            // The item is wrapped in a MetadataItem only when the client holds a metadata value
            // and the item's attributes lack MARKER; an item that already has MARKER is returned
            // unchanged.
            if (attributes.values.get(key) == null) {
                metadata = new MetadataItem(metadata, value);
            }
        }

        return metadata;
    }

    @Override
    public final void attach(Writer writer, ReadContext context) {
        // The delegate receives the context wrapped in a kind-0 ReadContextAdapter, not the raw
        // context.
        ReadContextAdapter adapter = new ReadContextAdapter(context, (byte) 0);
        this.delegate.attach(writer, adapter);

    }

    @Override
    public final DelegateSource getDelegate() {
        return this.delegate;
    }
}
