/*
 * The KEM step of HPKE: turns an encapsulated key and the recipient's key pair into a shared
 * secret, and reports its KEM identifier as bytes.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * The key encapsulation of hybrid encryption: derives the shared secret from an encapsulated key
 * and the recipient's key pair, and names its KEM id.
 */
public interface KeyEncapsulation {
    byte[] deriveHpkeSecret(byte[] encapsulatedKey, ClickListenerC recipientKeyPair) throws GeneralSecurityException;

    byte[] getKemIdBytes();
}
