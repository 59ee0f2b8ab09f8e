/*
 * An immutable notice of a change, carrying the changed value and, when the change failed, its
 * exception.
 */
package unnamed;

/**
 * A change a listener hears of: what changed (value) and the error, when it failed.
 */
public final class ItemEvent {
    public final Object value;
    public final Exception error;

    public ItemEvent(Object value, Exception error) {
        this.value = value;
        this.error = error;
    }
}
