/*
 * Works out the running Java major version once, at class load, from the java.version property. It
 * first tries a dotted parse, then a leading-digits parse, and falls back to 6 when both fail.
 */
package unnamed;

public abstract class JavaVersion {
    public static final int majorVersion = getMajorJavaVersion();

    private static int getMajorJavaVersion() {
        String version = System.getProperty("java.version");
        int jdk = tryParseVersionString(version);
        if (jdk != -1) {
            return jdk;
        } else {
            jdk = tryParseVersionNumber(version);
            return jdk != -1 ? jdk : 6;
        }
    }

    private static int tryParseVersionString(String version) {
        try {
            String[] parts = version.split("[._]", 3);
            int firstVer = Integer.parseInt(parts[0]);
            // A version of the form "1.x..." yields x, while one of the form "n.x..." yields n.
            return firstVer == 1 && parts.length > 1 ? Integer.parseInt(parts[1]) : firstVer;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int tryParseVersionNumber(String version) {
        try {
            StringBuilder majorVersionOnly = new StringBuilder();

            // Collects the digits up to the first non-digit, so "9abc" gives 9; a string that
            // starts with a non-digit parses the empty string, which throws and returns -1.
            for (int i = 0; i < version.length(); ++i) {
                char c = version.charAt(i);
                if (!Character.isDigit(c)) {
                    break;
                }

                majorVersionOnly.append(c);
            }

            return Integer.parseInt(majorVersionOnly.toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
