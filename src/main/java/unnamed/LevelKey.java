/*
 * An immutable pair of app type and level number, both set once.
 */
package unnamed;

/**
 * A level of one of the apps (type: 1 alphabet, 2 words, 3 phrases).
 */
public final class LevelKey {
    public final int type;
    public final int level;

    public LevelKey(int type, int level) {
        this.type = type;
        this.level = level;
    }
}
