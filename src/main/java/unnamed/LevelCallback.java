package unnamed;

/**
 * Told whether a level's downloaded files are unpacked.
 */
public interface LevelCallback {
    void onLevelUnzipped(boolean unzipped);
}
