package unnamed;

/**
 * A change of what a screen shows: its type and the value it is about.
 */
public final class ChangeEvent {
    public final int type;
    public final Object value;

    public ChangeEvent(int type, Object value) {
        this.type = type;
        this.value = value;
    }
}
