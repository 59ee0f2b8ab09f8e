/*
 * Holds runnables for a service client until process finds the client connected, then runs them in
 * queue order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The connection of a service client: the calls queued until it is connected run on process.
 */
public class ClientConnection {
    public ApiClient client;
    public final ArrayList<Runnable> queued = new ArrayList<>();

    public ClientConnection(ApiClient client) {
        this.client = client;
    }

    public void process() {
        if (client == null || !client.isConnected()) {
            return;
        }
        // Copies the queue, then clears it, so a call that queues more work adds to the emptied
        // list and not to the one being iterated.
        ArrayList<Runnable> calls = new ArrayList<>(queued);
        queued.clear();
        for (Runnable call : calls) {
            call.run();
        }
    }
}
