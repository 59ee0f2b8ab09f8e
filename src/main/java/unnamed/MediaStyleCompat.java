/*
 * Carries a notification style's kind and the indexes of the buttons shown when it is collapsed;
 * compactActions stays null until a caller sets it.
 */
package unnamed;

/**
 * The style of a media notification (kind 1): its buttons stay in one row, and the buttons at
 * compactActions (indexes in the order they were added) show when it is collapsed.
 */
public final class MediaStyleCompat {
    public final byte kind;
    public int[] compactActions;

    public MediaStyleCompat(byte kind) {
        this.kind = kind;
    }
}
