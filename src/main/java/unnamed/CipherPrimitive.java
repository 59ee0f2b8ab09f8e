/*
 * Encryption contract taking key, nonce and AAD, with nonce and IV-size accessors.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface CipherPrimitive {
  byte[] encrypt(byte[] key, byte[] nonce, byte[] plaintext, int aadLen, byte[] aad) throws GeneralSecurityException;

  byte[] getNonce();

  int getIvSize();
}
