/*
 * Stand-in for Glide's BaseRequestOptions (com.bumptech.glide.request), under the name the code
 * uses: the options a request collects; once locked they can't change.
 */
package unnamed;

import java.util.ArrayList;

public class BaseRequestOptions {
    public final ArrayList<Object> options = new ArrayList<>();
    public boolean locked;

    public BaseRequestOptions apply(Object option) {
        Checks.checkState("You cannot modify locked options", !locked);
        options.add(option);
        return this;
    }
}
