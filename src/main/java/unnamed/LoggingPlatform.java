package unnamed;

/**
 * Where the logger's backend comes from. LoggingPlatforms loads it: DefaultPlatform, else the
 * first of CLASS_NAMES that constructs.
 */
public abstract class LoggingPlatform {
    // LoggingPlatforms tries three names in turn; the app has one platform, so each is the same.
    public static final String[] CLASS_NAMES = {"unnamed.DefaultPlatform", "unnamed.DefaultPlatform", "unnamed.DefaultPlatform"};
}
