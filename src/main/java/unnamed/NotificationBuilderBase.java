/*
 * Shared cap on notification text length: 5 * 1024 = 5120 characters.
 */
package unnamed;

/**
 * What every notification builder of the app shares: the texts it shows are cut to the length a
 * notification keeps.
 */
public abstract class NotificationBuilderBase {
    public static final int MAX_TEXT_LENGTH = 5 * 1024;

    /**
     * text, cut to MAX_TEXT_LENGTH characters; null stays null.
     */
    public static CharSequence limitText(CharSequence text) {
        // A 6000-character text comes back as its first 5120 characters; texts at or under the
        // cap, and null, come back as given.
        if (text != null && text.length() > MAX_TEXT_LENGTH) {
            return text.subSequence(0, MAX_TEXT_LENGTH);
        }
        return text;
    }
}
