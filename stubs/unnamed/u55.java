/*
 * Stand-in for Glide's Options (com.bumptech.glide.load.Options), under the obfuscated name the
 * code uses: the options of a load, handed on to the encoders (which read none here).
 */
package unnamed;

public final class u55 {
}
