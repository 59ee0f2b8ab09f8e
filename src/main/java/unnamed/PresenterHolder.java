package unnamed;

/**
 * A presenter holder; kind picks the role.
 */
public final class PresenterHolder {
    public final byte kind;

    public PresenterHolder(byte kind) {
        this.kind = kind;
    }
}
