/*
 * Ties a media-service client's callbacks to the service. As a binder death recipient, it drops
 * itself from the service's client map when the client's process dies.
 */
package unnamed;

import android.os.IBinder;

/**
 * A client of a media service: gone from the service when its process dies.
 */
public final class ClientRecord implements IBinder.DeathRecipient {
    /**
     * How the service reaches the client: its messenger.
     */
    public static final class Callbacks {
        public final Object messenger;

        public Callbacks(Object messenger) {
            this.messenger = messenger;
        }
    }

    public final RouteService service;
    public final Callbacks client;

    public ClientRecord(RouteService service, Callbacks client) {
        this.service = service;
        this.client = client;
    }

    @Override
    public void binderDied() {
        // Removing through the values view drops one entry that maps to this record, whatever its
        // key.
        service.clients.values().remove(this);
    }
}
