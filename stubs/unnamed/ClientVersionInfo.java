/*
 * Stand-in for the Firebase client's version info, which no registry serves.
 */
package unnamed;

public final class ClientVersionInfo {
    private static final ClientVersionInfo CURRENT = new ClientVersionInfo("Android", "22.0.0");

    public final String platform;
    public final String version;

    public ClientVersionInfo(String platform, String version) {
        this.platform = platform;
        this.version = version;
    }

    public static ClientVersionInfo current() {
        return CURRENT;
    }

    public String versionString() {
        return platform + "/" + version;
    }
}
