/*
 * Returns the keyset's primitive typed as the requested class.
 */
package unnamed;

/**
 * Resolves the primitive of a keyset as the class asked for.
 */
public interface KeyResolver {
    Object resolve(Keyset keyset, Class type);
}
