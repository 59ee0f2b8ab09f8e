/*
 * Carries one change, in one of two forms: a type with a value, or, for database changes, the
 * child's indexed data with its key and its previous key.
 */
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

    // As the database's change (TaggedPayload's event generator): the child's data, its key and
    // the key of the child before it.
    public IndexedData data;
    public ChildKey childKey;
    public ChildKey prevKey;

    /**
     * This constructor calls the first one with data, so value and data refer to the same object
     * here.
     */
    public ChangeEvent(int type, IndexedData data, ChildKey childKey, ChildKey prevKey) {
        this(type, data);
        this.data = data;
        this.childKey = childKey;
        this.prevKey = prevKey;
    }
}
