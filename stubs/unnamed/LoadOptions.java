/*
 * Stand-in for Glide's Options (com.bumptech.glide.load.Options), with the obfuscated member names
 * the code uses: the options of a load, handed on to the encoders (which read none here).
 */
package unnamed;

public final class LoadOptions {
}
