/*
 * An immutable carrier of the level id a game starts at.
 */
package unnamed;

/**
 * What a game is launched with: its level.
 */
public class LaunchSettings {
    public final int levelId;

    public LaunchSettings(int levelId) {
        this.levelId = levelId;
    }
}
