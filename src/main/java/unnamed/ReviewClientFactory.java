/*
 * Static-only factory; each create call returns a new ReviewClient.
 */
package unnamed;

import android.content.Context;

/**
 * Makes the client of the store's in-app review service.
 */
public final class ReviewClientFactory {
    private ReviewClientFactory() {
    }

    public static ReviewClient create(Context context) {
        return new ReviewClient();
    }
}
