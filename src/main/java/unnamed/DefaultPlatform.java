/*
 * Logging platform with no state of its own, shared through INSTANCE.
 */
package unnamed;

/**
 * The logging platform of the app: its loggers' backends are LoggerBackend.
 */
public final class DefaultPlatform extends LoggingPlatform {
    public static final DefaultPlatform INSTANCE = new DefaultPlatform();
}
