/*
 * Functional interface that builds a primitive object from a key and may throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Makes a primitive from a key.
 */
public interface PrimitiveBuilder {
    Object construct(ResultBase key) throws GeneralSecurityException;
}
