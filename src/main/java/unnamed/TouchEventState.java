/*
 * A plain mutable record of a pressed tile, filled in and read by the tile's touch handling.
 */
package unnamed;

/**
 * The state of an achievement tile the user pressed: whether it needs the user signed in, its
 * type (5 premium, 6 the daily challenge, 7 none to tell) and its status (2 finished, 3
 * completed).
 */
public final class TouchEventState {
    public boolean needsSignIn;
    public byte type;
    public int status;
}
