package unnamed;

/**
 * What a synced database is set up with: clock, run loop (contextHelper, callbackHolder),
 * challenge handler, auth header, credentials, and the settings it reads (getConfigProvider).
 */
public final class MessageDisplayController {
    public Object clock;
    public Object contextHelper;
    public Object callbackHolder;
    public Object challengeHandler;
    public Object authHeader;
    public Object credentials;
    public Display display;

    public Display getConfigProvider() {
        return display;
    }
}
