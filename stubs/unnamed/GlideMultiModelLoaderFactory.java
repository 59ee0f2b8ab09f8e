/*
 * Stand-in for Glide's MultiModelLoaderFactory (com.bumptech.glide.load.model), with the
 * obfuscated member names the code uses: b gives the loader registered for a model class and a data
 * class.
 */
package unnamed;

import java.util.HashMap;

public final class GlideMultiModelLoaderFactory {
    public final HashMap<String, GlideModelLoader> loaders = new HashMap<>();

    public void register(Class modelClass, Class dataClass, GlideModelLoader loader) {
        // Registering the same pair again replaces the loader; Glide would combine both.
        loaders.put(modelClass.getName() + "->" + dataClass.getName(), loader);
    }

    public GlideModelLoader b(Class modelClass, Class dataClass) {
        GlideModelLoader loader = loaders.get(modelClass.getName() + "->" + dataClass.getName());
        if (loader == null) {
            throw new IllegalStateException("No loader for " + modelClass + " and " + dataClass);
        }
        return loader;
    }
}
