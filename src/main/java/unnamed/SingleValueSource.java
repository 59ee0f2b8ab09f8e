/*
 * Holds one fixed value, returns it from call and, for each downstream, attaches a new
 * ValueEmitter and then runs it at once on the calling thread.
 */
package unnamed;

public final class SingleValueSource extends BaseSource implements ValueCallable {
    public final Object value;

    public SingleValueSource(Object value) {
        this.value = value;
    }

    public final Object call() {
        return value;
    }

    public final void deliverTo(Receiver downstream) {
        ValueEmitter emitter = new ValueEmitter(downstream, value);
        downstream.attach(emitter);
        emitter.run();
    }
}
