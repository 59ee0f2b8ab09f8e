/*
 * Static helper that builds prefixed tags no longer than 23 characters.
 */
package unnamed;

/**
 * Log tags of the work scheduler.
 */
public final class LogTags {
    private static final int MAX_TAG_LENGTH = 23;
    private static final String PREFIX = "WM-";

    private LogTags() {
    }

    /**
     * The tag with the scheduler's prefix, cut to the 23 characters a log tag may have.
     */
    public static String prefixedTag(String tag) {
        StringBuilder withPrefix = new StringBuilder(MAX_TAG_LENGTH);
        withPrefix.append(PREFIX);
        int room = MAX_TAG_LENGTH - PREFIX.length();
        // The 3-character prefix leaves room for 20 characters. Scheduler gives WM-Scheduler,
        // while a 25-character tag keeps only its first 20.
        withPrefix.append(tag.length() > room ? tag.substring(0, room) : tag);
        return withPrefix.toString();
    }
}
