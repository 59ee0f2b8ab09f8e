package unnamed;

/**
 * Binds the rows of a list to their items.
 */
public interface RowBinder {
    void bind(ResetRow row, ResetItem item);
}
