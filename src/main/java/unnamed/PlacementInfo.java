/*
 * Immutable; the level is fixed by the constructor.
 */
package unnamed;

/**
 * Where the placement test placed the user in an app: the level (AppUtils.getPlacementInfo).
 */
public final class PlacementInfo {
    public final int level;

    public PlacementInfo(int level) {
        this.level = level;
    }
}
