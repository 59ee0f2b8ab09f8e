/*
 * Stand-in for Google Play services' API options (Api.ApiOptions.NoOptions), which no registry
 * serves: a client built with DEFAULT takes no options.
 */
package unnamed;

public final class ClientOptions {
    public static final ClientOptions DEFAULT = new ClientOptions();

    private ClientOptions() {
    }
}
