package unnamed;

/**
 * Binds the items of a layout manager's views.
 */
public interface ItemBinder {
}
