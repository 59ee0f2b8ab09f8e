/*
 * Stand-in for Glide's ResourceLoader (com.bumptech.glide.load.model), with the obfuscated member
 * names the code uses: loads an Android resource id through the loader of its URI.
 */
package unnamed;

import android.content.res.Resources;

/**
 * It only holds its arguments and has no buildLoadData or handles, which Glide's ResourceLoader
 * has.
 */
public final class ResourceIdLoader implements GlideModelLoader {
    public final Resources resources;
    public final GlideModelLoader uriLoader;

    public ResourceIdLoader(Resources resources, GlideModelLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
