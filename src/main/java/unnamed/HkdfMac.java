/*
 * Derives keys in two HKDF steps. extract keys the HMAC with the salt and runs it over the input
 * material, giving a pseudorandom key that expand takes as prk. Each call makes its own Mac, so an
 * instance holds only the algorithm name.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Kind 5: HKDF (RFC 5869) over the HMAC named by algorithm (HmacSha256, HmacSha384, HmacSha512).
 */
public final class HkdfMac {
    public final String algorithm;
    public final byte kind;

    public HkdfMac(String algorithm, byte kind) {
        this.algorithm = algorithm;
        this.kind = kind;
    }

    /**
     * The pseudorandom key of ikm; a null or empty salt is a string of zeros of the MAC length.
     */
    public byte[] extract(byte[] ikm, byte[] salt) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(algorithm);
        if (salt == null || salt.length == 0) {
            salt = new byte[mac.getMacLength()];
        }
        mac.init(new SecretKeySpec(salt, algorithm));
        return mac.doFinal(ikm);
    }

    /**
     * length bytes of output keyed by prk, bound to info.
     */
    public byte[] expand(int length, byte[] prk, byte[] info) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(algorithm);
        // The counter is one byte, so output is capped at 255 blocks: with a 32-byte MAC that is
        // 8160 bytes, and 8161 throws.
        if (length > 255 * mac.getMacLength()) {
            throw new GeneralSecurityException("size too large");
        }
        mac.init(new SecretKeySpec(prk, algorithm));
        byte[] out = new byte[length];
        byte[] block = new byte[0];
        int offset = 0;
        // A length of 0 skips the loop and returns an empty array.
        for (int counter = 1; offset < length; counter++) {
            // Each block runs over the previous block (empty at first), then info, then the
            // counter; doFinal resets the Mac to its key, so one init serves every round.
            mac.update(block);
            mac.update(info);
            mac.update((byte) counter);
            block = mac.doFinal();
            // The last block is cut short: for length 40 and a 32-byte MAC, round 1 copies 32
            // bytes and round 2 only 8.
            int n = Math.min(block.length, length - offset);
            System.arraycopy(block, 0, out, offset, n);
            offset += n;
        }
        return out;
    }
}
