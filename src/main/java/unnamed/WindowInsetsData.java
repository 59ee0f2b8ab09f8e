package unnamed;

/**
 * Window insets as they are handed down a view tree.
 */
public interface WindowInsetsData {
}
