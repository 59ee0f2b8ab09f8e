/*
 * Pairs stored key parameters with an access object and reports the parameters' id requirement as
 * its size.
 */
package unnamed;

/**
 * A key kept in its stored form; its id requirement is the stored one.
 */
public final class LegacyKey extends ResultBase {
    public final KeyParams serialization;
    public final KeyAccess access;

    public LegacyKey(KeyParams serialization, KeyAccess access) {
        this.serialization = serialization;
        this.access = access;
    }

    @Override
    public Integer getSize() {
        // Returns serialization's idRequirement as it is, with no lookup or default of its own.
        return serialization.idRequirement;
    }
}
