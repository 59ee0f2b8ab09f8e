/*
 * Stand-in for Glide's ModelLoader (com.bumptech.glide.load.model), with the obfuscated member names
 * the code uses: turns a model into the data Glide decodes.
 */
package unnamed;

public interface GlideModelLoader {
}
