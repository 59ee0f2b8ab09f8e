/*
 * Factory contract used to build a crypto engine by algorithm name, with or without a given
 * provider.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

/**
 * Makes a crypto engine (a cipher, a mac, a key factory...) of an algorithm from a provider, or
 * from the default providers when provider is null (EventDispatcher.createWithBestProvider).
 */
public interface CipherFactory {
    Object create(String name, Provider provider) throws GeneralSecurityException;
}
