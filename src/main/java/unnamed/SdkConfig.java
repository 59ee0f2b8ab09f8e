/*
 * Holds the fixed graph API version string as a constant, readable directly or through
 * graphVersion.
 */
package unnamed;

/**
 * The social SDK's settings: the graph API version its dialogs use.
 */
public final class SdkConfig {
    public static final SdkConfig INSTANCE = new SdkConfig();
    public static final String GRAPH_API_VERSION = "v16.0";

    private SdkConfig() {
    }

    public static String graphVersion() {
        return GRAPH_API_VERSION;
    }
}
