/*
 * Stand-in for Firebase In-App Messaging's FiamImageRequestCreator, which no registry serves: a
 * request's tag and target; refresh files the target under its tag in the loader once both are
 * known.
 */
package unnamed;

import java.util.HashSet;

public final class TaggedValue {
    public ImageLoader loader;
    public String tag;
    public ImageLoadCallback target;

    public void refresh() {
        if (tag == null || target == null) {
            return;
        }
        if (!loader.tagTargets.containsKey(tag)) {
            loader.tagTargets.put(tag, new HashSet<>());
        }
        loader.tagTargets.get(tag).add(target);
    }
}
