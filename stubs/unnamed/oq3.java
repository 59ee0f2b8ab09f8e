/*
 * Stand-in for Glide's MultiModelLoaderFactory (com.bumptech.glide.load.model), under the
 * obfuscated name the code uses: b gives the loader registered for a model class and a data
 * class.
 */
package unnamed;

import java.util.HashMap;

public final class oq3 {
    public final HashMap<String, us4> loaders = new HashMap<>();

    public void register(Class modelClass, Class dataClass, us4 loader) {
        loaders.put(modelClass.getName() + "->" + dataClass.getName(), loader);
    }

    public us4 b(Class modelClass, Class dataClass) {
        us4 loader = loaders.get(modelClass.getName() + "->" + dataClass.getName());
        if (loader == null) {
            throw new IllegalStateException("No loader for " + modelClass + " and " + dataClass);
        }
        return loader;
    }
}
