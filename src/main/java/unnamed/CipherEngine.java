/*
 * Lets a single engine-making call, with an optional provider, serve wherever a CipherFactory is
 * expected.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

/**
 * Makes an instance of a cryptographic engine (a cipher, a MAC...) for a transformation, from
 * the provider given, or from the default ones when it is null.
 */
public interface CipherEngine extends CipherFactory {
    Object createInstance(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;

    // As a CipherFactory (EventDispatcher.createWithBestProvider) it makes the same instance.
    @Override
    default Object create(String name, Provider provider) throws java.security.GeneralSecurityException {
        // Both narrower exceptions are GeneralSecurityException subclasses, so they pass through
        // unchanged.
        return createInstance(name, provider);
    }
}
