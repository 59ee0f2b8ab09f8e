/*
 * Holds parsers by type url in a concurrent map; parseKey always fails, and serializeKey succeeds
 * only for a LegacyKey.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The key parsers by type url. A legacy key is stored as it was read; other keys need their
 * type's serializer.
 */
public final class RegistryValue {
    public final Map<String, Object> parsers = new ConcurrentHashMap<>();

    public ResultBase parseKey(KeyParams params) throws GeneralSecurityException {
        // The message lists the registered urls when there are any, as "... among [a, b]"; with an
        // empty map it ends after the url.
        throw new GeneralSecurityException("No key parser for type url " + params.typeUrl
                + (parsers.isEmpty() ? "" : " among " + parsers.keySet()));
    }

    public KeyParams serializeKey(ResultBase key) throws GeneralSecurityException {
        if (key instanceof LegacyKey) {
            // The held serialization is returned as it is.
            return ((LegacyKey) key).serialization;
        }
        throw new GeneralSecurityException("No key serializer for " + key.getClass().getName());
    }
}
