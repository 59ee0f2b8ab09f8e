/*
 * Stand-in for Firebase In-App Messaging's FiamImageLoader, which no registry serves: loads a
 * message's images through requestManager; the targets of each request tag (TaggedValue).
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ImageLoader {
    public final ImageRequestManager requestManager;
    public final Map<String, Set<ImageLoadCallback>> tagTargets = new HashMap<>();

    public ImageLoader(ImageRequestManager requestManager) {
        this.requestManager = requestManager;
    }
}
