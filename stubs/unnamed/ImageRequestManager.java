/*
 * Stand-in for Glide's RequestManager (com.bumptech.glide), under the name the code uses: makes
 * image requests in a context.
 */
package unnamed;

import android.content.Context;

public final class ImageRequestManager {
    public final com.bumptech.glide.Glide glide;
    public final Context context;

    public ImageRequestManager(com.bumptech.glide.Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
