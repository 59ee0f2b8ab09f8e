/*
 * Wraps one listener, which the constructor sets and which stays public for other code to read or
 * replace.
 */
package unnamed;

/**
 * Told that a photo was saved; its listener holds the screen (owner) and the photo's file
 * (payload).
 */
public class PhotoSaveCallback {
    public RuleButtonClickListener listener;

    public PhotoSaveCallback(RuleButtonClickListener listener) {
        this.listener = listener;
    }
}
