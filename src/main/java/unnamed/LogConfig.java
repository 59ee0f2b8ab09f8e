/*
 * An empty configuration class with one shared DEFAULT instance.
 */
package unnamed;

/**
 * Configuration of a log handler; DEFAULT is the one handlers use unless they override getConfig.
 */
public final class LogConfig {
    public static final LogConfig DEFAULT = new LogConfig();
}
