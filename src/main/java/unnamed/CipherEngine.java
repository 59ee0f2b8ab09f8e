package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

/**
 * Makes an instance of a cryptographic engine (a cipher, a MAC...) for a transformation, from
 * the provider given, or from the default ones when it is null.
 */
public interface CipherEngine {
    Object createInstance(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
