/*
 * Holds two untyped references, a screen and an anchor view, set from outside.
 */
package unnamed;

/**
 * What shows a screen of achievement tiles: the screen (a TileView) and the view its offers
 * start from.
 */
public final class LevelPresenter {
    public Object screen;
    public Object anchor;
}
