/*
 * Stand-in for Glide's ModelLoader (com.bumptech.glide.load.model), under the obfuscated name the
 * code uses: turns a model into the data Glide decodes.
 */
package unnamed;

public interface us4 {
}
