/*
 * An immutable pair of a resolved address list and an optional CallStatus error, built directly,
 * from an AddressesOrError, or by way of a builder.
 */
package unnamed;

import java.util.List;

/**
 * What resolving a server's name gave: its addresses and the error when it failed.
 */
public final class ResolutionResult {
    public final List addresses;
    public final CallStatus error;

    public ResolutionResult(List addresses, CallStatus error) {
        this.addresses = addresses;
        this.error = error;
    }

    /**
     * The result of the addresses (or their error), with the resolver's attributes and service
     * config.
     */
    public ResolutionResult(AddressesOrError addresses, ResolverAttributes attributes, ServiceConfigResult serviceConfig) {
        // An error that is not a CallStatus becomes null, so such a result carries the addresses
        // and no error.
        this(addresses.addresses, addresses.error instanceof CallStatus ? (CallStatus) addresses.error : null);
    }

    public static ResolutionResultBuilder newBuilder() {
        return new ResolutionResultBuilder();
    }
}
