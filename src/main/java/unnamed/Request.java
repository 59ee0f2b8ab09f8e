/*
 * An immutable pair of an untyped payload and a kind byte; the receiver uses kind to know what to
 * cast the payload to.
 */
package unnamed;

/**
 * A request and what it carries; kind 9 carries the Source whose data is written
 * (ActionRunnable5 kind 0).
 */
public class Request {
    public final Object payload;
    public final byte kind;

    public Request(Object payload, byte kind) {
        this.payload = payload;
        this.kind = kind;
    }
}
