/*
 * Stand-in for Glide's ModelLoaderFactory (com.bumptech.glide.load.model), under the obfuscated
 * name the code uses: w builds the loader from the multi-factory, a tears the factory down.
 */
package unnamed;

public interface vs4 {
    us4 w(oq3 multiFactory);

    void a();
}
