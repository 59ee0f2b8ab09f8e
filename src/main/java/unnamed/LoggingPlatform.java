package unnamed;

/**
 * Where the logger's backend comes from. LoggingPlatforms loads it: DefaultPlatform, else the
 * first of CLASS_NAMES that constructs.
 */
public abstract class LoggingPlatform {
    public static final String[] CLASS_NAMES = {"unnamed.DefaultPlatform", "unnamed.DefaultPlatform", "unnamed.DefaultPlatform"};
}
