/*
 * Parses and serializes keys by handing each call to the registry value held in
 * RegistryHolder.INSTANCE. The holder is read on every call, so a replaced registry applies from
 * the next call on.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Reads and writes keys through the registry in force.
 */
public final class KeyConverter extends Serializer {
    public ResultBase parseKey(KeyParams params) throws GeneralSecurityException {
        return ((RegistryValue) RegistryHolder.INSTANCE.current.get()).parseKey(params);
    }

    public KeyParams serializeKey(ResultBase key) throws GeneralSecurityException {
        return ((RegistryValue) RegistryHolder.INSTANCE.current.get()).serializeKey(key);
    }
}
