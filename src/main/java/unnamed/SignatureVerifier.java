/*
 * Verifies an RSA signature over purchase data. verify rejects empty inputs, then decodes the
 * base64 key through generatePublicKey and the base64 signature. It then runs an SHA1withRSA check
 * over the data's bytes. Signature text that can't be decoded, or a failed check, returns false;
 * an unusable key throws IOException; a missing algorithm becomes IllegalStateException.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that the store signed a purchase: its JSON against its signature (SHA1withRSA) with the
 * store's licence key of the app.
 */
public final class SignatureVerifier {

    /**
     * False when the key, the data or the signature is missing or the signature doesn't match;
     * an unusable key is an IOException.
     */
    public static boolean verify(String base64PublicKey, String signedData, String signature) throws IOException {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            return false;
        }
        // The key is decoded before the signature, so a bad key comes out as an IOException even
        // when the signature is bad as well.
        PublicKey key = generatePublicKey(base64PublicKey);
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // Base64 that can't be decoded is treated as a mismatch, not as an error.
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes());
            return verifier.verify(signatureBytes);
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm is treated as a fault of the platform, not as a failed check.
            throw new IllegalStateException(e);
        } catch (InvalidKeyException | SignatureException e) {
            return false;
        }
    }

    public static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            // The key must be an X.509 SubjectPublicKeyInfo encoding of an RSA key.
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            // Both bad base64 and a malformed key spec become an IOException whose message carries
            // the cause's text.
            throw new IOException("Invalid key specification: " + e);
        }
    }
}
