package unnamed;

/**
 * Redraws one row of a list.
 */
public interface ItemRefresher {
    void refresh();
}
