package unnamed;

/**
 * An operation of the kind given.
 */
public final class BasicOperation implements Operation {
    public final byte kind;

    public BasicOperation(byte kind) {
        this.kind = kind;
    }
}
