/*
 * Shared helpers: a key builder, names for media format numbers, and posting of event codes.
 */
package unnamed;

/**
 * String building shared by the preference keys.
 */
public final class Utils {
    /**
     * first, second, third, then id and last ("bees_temp_", db, "_", 7, "_" give
     * "bees_temp_<db>_7_"), for the caller to go on.
     */
    public static StringBuilder buildKey(int id, String first, String second, String third, String last) {
        // Returns the builder rather than a string, so the caller can append more before calling
        // toString.
        return new StringBuilder(first).append(second).append(third).append(id).append(last);
    }

    // The names of the media formats, in the order of their numbers.
    public static final String[] FORMAT_NAMES = {"AAC", "PCM", "H263", "MPEG4", "AVC_BASELINE", "VP8", "HEVC_MAIN10", "HEVC", "AVC",
            "MPEG2", "AV1", "VP9", "OGG", "WEBM", "OPUS", "HEVC_HDR10"};

    /**
     * The index of a media format number (its ordinal; -1 for one not known).
     */
    public static int ordinalOf(int format) {
        // A number in range is its own index: 3 gives 3, while 16 and -1 both give -1.
        return format >= 0 && format < FORMAT_NAMES.length ? format : -1;
    }

    public static String nameOf(int format) {
        // Numbers outside the table fall back to their digits: 3 gives MPEG4, and 16 gives "16".
        return format >= 0 && format < FORMAT_NAMES.length ? FORMAT_NAMES[format] : String.valueOf(format);
    }

    /**
     * Posts the app event code (an EventMessage) with bus.
     */
    public static void postCode(int code, EventSender bus) {
        bus.post(new EventMessage(code));
    }
}
