/*
 * Creates java.security.KeyFactory instances by algorithm name, from the given provider or, when
 * provider is null, from the first installed provider that supports the name.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;

/**
 * Key factories of an algorithm (EventDispatcher.wqWrapper: TaggedPair's "EC").
 */
public final class KeyFactorySource implements CipherFactory {
    @Override
    public Object create(String name, Provider provider) throws GeneralSecurityException {
        // An unknown algorithm throws NoSuchAlgorithmException, a GeneralSecurityException.
        return provider == null ? KeyFactory.getInstance(name) : KeyFactory.getInstance(name, provider);
    }
}
