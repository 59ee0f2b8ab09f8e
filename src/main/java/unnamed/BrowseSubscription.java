/*
 * Immutable pairing of a client token and its subscription options bundle; the bundle reference is
 * stored as given.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

/**
 * One subscription of a media browser client to a media id: the client's token and its options.
 */
public final class BrowseSubscription {
    public final IBinder token;
    public final Bundle options;

    public BrowseSubscription(IBinder token, Bundle options) {
        this.token = token;
        this.options = options;
    }
}
