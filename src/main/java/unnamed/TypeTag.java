/*
 * Marker object told apart by kind. As a Provider, get returns the tag itself, whatever its kind.
 */
package unnamed;

/**
 * A marker object; kind tells markers apart (14: TaggedPayload's SENTINEL, 13: TypedHelper's).
 */
public final class TypeTag implements Provider {
    public final byte kind;

    public TypeTag(byte kind) {
        this.kind = kind;
    }

    /**
     * Kind 13: the provider of the codec factory's marker: itself.
     */
    @Override
    public Object get() {
        return this;
    }
}
