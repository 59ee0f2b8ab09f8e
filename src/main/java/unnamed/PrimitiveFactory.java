/*
 * Builds one primitive of primitiveClass from a whole keyset and may throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Wraps a keyset's keys into one primitive of the class asked for.
 */
public interface PrimitiveFactory {
    Object wrap(KeysetHandler keyset, Class primitiveClass) throws GeneralSecurityException;
}
