/*
 * Public mutable fields hold the parts of a result while it is put together.
 */
package unnamed;

/**
 * Builds a ResolutionResult.
 */
public final class ResolutionResultBuilder {
    public AddressesOrError addresses;
    public Object attributes;
    public Object serviceConfig;
}
