/*
 * Decrypts a ciphertext, given the associated data it was bound to, throwing
 * GeneralSecurityException on failure.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Decrypts what was encrypted with the same associated data (the keyset's AEAD).
 */
public interface KeyDecrypter {
    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
