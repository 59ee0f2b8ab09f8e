/*
 * Wraps the menu shown at one open level; the menu is fixed when the level is created.
 */
package unnamed;

/**
 * One open level of a cascading menu: the menu it shows.
 */
public final class MenuLevel {
    public final MenuModel menu;

    public MenuLevel(MenuModel menu) {
        this.menu = menu;
    }
}
