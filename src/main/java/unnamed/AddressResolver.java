package unnamed;

/**
 * Resolves the addresses a channel connects to (AddressTable.resolver).
 */
public interface AddressResolver {
}
