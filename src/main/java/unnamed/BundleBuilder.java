/*
 * Builder seeded with the bundle it edits, which it stores as MessageBuilder's instance.
 */
package unnamed;

/**
 * Builds a BundleProto.
 */
public final class BundleBuilder extends MessageBuilder {
    public BundleBuilder(BundleProto bundle) {
        this.instance = bundle;
    }
}
