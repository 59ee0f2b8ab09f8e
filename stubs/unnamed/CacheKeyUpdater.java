/*
 * Stand-in for Glide's Option.CacheKeyUpdater (com.bumptech.glide.load), with the obfuscated
 * member names the code uses: puts an option's key and value into a cache key's digest.
 */
package unnamed;

import java.security.MessageDigest;

public interface CacheKeyUpdater {
    void k(byte[] keyBytes, Object value, MessageDigest digest);
}
