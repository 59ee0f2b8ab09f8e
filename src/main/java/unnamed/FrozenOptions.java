/*
 * from copies the bundle's options into a new instance with putAll; insert is overridden to throw
 * UnsupportedOperationException on every call.
 */
package unnamed;

/**
 * Options that no longer change: a copy of a bundle as it was.
 */
public final class FrozenOptions extends OptionsBundle {
    public static FrozenOptions from(OptionsBundle bundle) {
        FrozenOptions frozen = new FrozenOptions();
        frozen.options.putAll(bundle.options);
        return frozen;
    }

    @Override
    public void insert(OptionKey key, Object value) {
        throw new UnsupportedOperationException("Frozen options cannot change");
    }
}
