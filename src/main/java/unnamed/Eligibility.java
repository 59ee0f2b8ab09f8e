/*
 * Turns an upload-eligibility code into its constant name for logs or messages. Codes 1 to 8 each
 * have a name, and every other value, including 0 and negatives, maps to UNKNOWN.
 */
package unnamed;

/**
 * Whether the app's data may be uploaded in the background: 2 eligible, the others why not.
 */
public final class Eligibility {
    private Eligibility() {
    }

    public static String describe(int eligibility) {
        switch (eligibility) {
            case 1:
                return "CLIENT_UPLOAD_ELIGIBILITY_UNKNOWN";
            case 2:
                return "CLIENT_UPLOAD_ELIGIBLE";
            case 3:
                return "MEASUREMENT_SERVICE_NOT_ENABLED";
            case 4:
                return "ANDROID_TOO_OLD";
            case 5:
                return "NON_PLAY_MODE";
            case 6:
                return "SDK_TOO_OLD";
            case 7:
                return "MISSING_JOB_SCHEDULER";
            case 8:
                return "NOT_ENABLED_IN_MANIFEST";
            default:
                return "UNKNOWN";
        }
    }
}
