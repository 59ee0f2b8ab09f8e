/*
 * Asked before a menu opens; returning false keeps the menu closed.
 */
package unnamed;

/**
 * Told that a menu opens; true if it may.
 */
public interface MenuOpener {
    boolean openMenu(AppMenu menu);
}
