/*
 * Hands every error it gets to Logger2's shared instance; kind is stored, but accept does not read
 * it.
 */
package unnamed;

/**
 * Kind 1: the error of a subscriber's background work is recorded.
 */
public final class ErrorConsumer {
    public final byte kind;

    public ErrorConsumer(byte kind) {
        this.kind = kind;
    }

    public void accept(Throwable error) {
        Logger2.getInstance().recordException(error);
    }
}
