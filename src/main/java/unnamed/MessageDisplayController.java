/*
 * Bundles loosely typed settings for two roles. For a synced database's setup it holds the clock,
 * run loop, auth values and per-part loggers. For an in-app message's callbacks it holds a config
 * provider, an executor holder and the logged events. getOrCreate builds one MessageLogger per tag
 * on first use, and dispatch runs a task on an Executor when given one.
 */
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

    /**
     * Synchronized, so two threads asking for the same new tag share one logger instead of
     * creating two; a later call with that tag returns the first logger.
     */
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

    // As the callbacks of an in-app message: the data collection switch (a ConfigProvider), the
    // executor its tasks run on (settings, a Settings whose value is an Executor), and the events
    // logged.
    public Object configProvider;
    public Object settings;
    public boolean initialized;
    /**
     * Events are only appended in memory by logEvent.
     */
    public final java.util.ArrayList<Object> events = new java.util.ArrayList<>();

    public void initialize() {
        initialized = true;
    }

    public void logEvent(MessageEvent event) {
        events.add(event);
    }

    public void logWarning(String message) {
        // Only writes a warning that names the message; nothing is recorded.
        android.util.Log.w("FIAM.Headless", "Intentionally not logging " + message);
    }

    /**
     * Runs task on executor (an Executor), or here when there is none.
     */
    public static void dispatch(Runnable task, Object executor) {
        if (executor instanceof java.util.concurrent.Executor) {
            ((java.util.concurrent.Executor) executor).execute(task);
        } else {
            // Without an Executor, including when executor is null, the task runs on the calling
            // thread before dispatch returns.
            task.run();
        }
    }
}
