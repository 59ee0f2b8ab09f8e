/*
 * Holds only the id; each run posts a new EventMessage to the default bus.
 */
package unnamed;

/**
 * An app event posted once its delay is over (kind: the event's id).
 */
public final class ScheduledTick implements Runnable {
    public final byte kind;

    public ScheduledTick(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new EventMessage(kind));
    }
}
