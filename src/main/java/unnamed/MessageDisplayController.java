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

    // Where the database's events are raised (TaggedHolder kind 23, the event raiser).
    public Object challenge;
    // The loggers of the database's parts, one per tag.
    public final java.util.HashMap<String, MessageLogger> loggers = new java.util.HashMap<>();

    public synchronized MessageLogger getOrCreate(String tag) {
        MessageLogger logger = loggers.get(tag);
        if (logger == null) {
            logger = new MessageLogger(tag);
            loggers.put(tag, logger);
        }
        return logger;
    }

    public Display getConfigProvider() {
        return display;
    }
}
