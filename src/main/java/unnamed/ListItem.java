/*
 * An immutable row of the statistics list; the one-argument constructor leaves data null for the
 * cards that need none.
 */
package unnamed;

/**
 * A card of the statistics screen: viewType picks it (1 progress, 2 daily goal, 4 daily challenge,
 * 5 active words, 9 achievements, other the map); the progress card keeps its data.
 */
public class ListItem {
    public final int viewType;
    public final ItemData data;

    public ListItem(int viewType) {
        this(viewType, null);
    }

    public ListItem(int viewType, ItemData data) {
        this.viewType = viewType;
        this.data = data;
    }
}
