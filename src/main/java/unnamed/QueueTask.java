/*
 * Runs on the queue's thread and records a finished request. Every kind takes the default path,
 * which sets the queue's result to the token's code and lowers pending by one.
 */
package unnamed;

/**
 * A task run on a request queue's thread. Kind 23: the queue takes the token's code as its result.
 */
public final class QueueTask implements Runnable {
    public final RequestQueue queue;
    public final Object payload;
    public final byte kind;

    public QueueTask(RequestQueue queue, Object payload, byte kind) {
        this.queue = queue;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23:
            default:
                // The payload must be a RequestToken, or the cast throws.
                queue.result = ((RequestToken) payload).code;
                queue.pending--;
                break;
        }
    }
}
