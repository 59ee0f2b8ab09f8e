/*
 * Stand-in for Glide's ResourceLoader (com.bumptech.glide.load.model), under the obfuscated name
 * the code uses: loads an Android resource id through the loader of its URI.
 */
package unnamed;

import android.content.res.Resources;

public final class sq implements us4 {
    public final Resources resources;
    public final us4 uriLoader;

    public sq(Resources resources, us4 uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
