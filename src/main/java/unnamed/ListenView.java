/*
 * Immutable wrapper around the ListenQuery it was built for.
 */
package unnamed;

/**
 * The view a listen keeps of its query's data.
 */
public final class ListenView {
    public final ListenQuery query;

    public ListenView(ListenQuery query) {
        this.query = query;
    }
}
