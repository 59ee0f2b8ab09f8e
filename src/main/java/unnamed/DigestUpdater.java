/*
 * A single hook that feeds a key block and arguments into a MessageDigest.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * Adds a key block and its arguments to a digest.
 */
public interface DigestUpdater {
    void updateDigest(byte[] keyBlock, Object digestArgs, MessageDigest hasher);
}
