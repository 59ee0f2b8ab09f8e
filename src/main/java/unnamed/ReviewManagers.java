/*
 * Static-only factory; each create call returns a new ReviewClient.
 */
package unnamed;

import android.content.Context;

/**
 * Makes the in-app review client.
 */
public final class ReviewManagers {
    private ReviewManagers() {
    }

    public static ReviewClient create(Context context) {
        return new ReviewClient();
    }
}
