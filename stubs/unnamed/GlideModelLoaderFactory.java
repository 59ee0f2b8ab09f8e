/*
 * Stand-in for Glide's ModelLoaderFactory (com.bumptech.glide.load.model), with the obfuscated
 * member names the code uses: w builds the loader from the multi-factory, a tears the factory down.
 */
package unnamed;

public interface GlideModelLoaderFactory {
    GlideModelLoader w(GlideMultiModelLoaderFactory multiFactory);

    void a();
}
