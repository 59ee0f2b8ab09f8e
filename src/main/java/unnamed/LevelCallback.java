/*
 * A callback with one required method for the unzip result and a default onLevelChanged that does
 * nothing, so implementers override only what they use.
 */
package unnamed;

/**
 * Told whether a level's downloaded files are unpacked.
 */
public interface LevelCallback {
    void onLevelUnzipped(boolean unzipped);

    /**
     * The dialog about a level closed (DismissCallback): the level and whether it is open; a
     * callback that follows the levels answers it, the others ignore it.
     */
    default void onLevelChanged(int level, boolean enabled) {
    }
}
