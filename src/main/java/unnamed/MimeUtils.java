/*
 * Brings MIME type strings to one written form, so they can be compared as plain strings.
 */
package unnamed;

import java.util.Locale;

/**
 * MIME types in their one written form.
 */
public final class MimeUtils {
    private MimeUtils() {
    }

    /**
     * Lower case and trimmed; the old names of a few types become the current ones.
     */
    public static String normalize(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        // Locale.ROOT keeps the lower-casing independent of the device's locale: " Audio/MP3 "
        // becomes "audio/mp3" and then "audio/mpeg". A null input comes back as null.
        String type = mimeType.trim().toLowerCase(Locale.ROOT);
        switch (type) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return type;
        }
    }
}
