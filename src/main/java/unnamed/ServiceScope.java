/*
 * A runtime part reaches each of its five shared dependencies through these accessors instead of
 * through the hub's fields.
 */
package unnamed;

import android.content.Context;

/**
 * What a part of the measurement runtime reaches through its hub.
 */
public interface ServiceScope {
    PlatformDeps getPlatformDeps();

    NotificationInfo getNotificationInfo();

    TimedValue getRegistry();

    OwnerGroup getOwnerGroup();

    Context getContext();
}
