package unnamed;

/**
 * Provides entries of a menu.
 */
public interface MenuEntryProvider {
}
