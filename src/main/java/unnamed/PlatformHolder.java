/*
 * Picks the platform access once, when the class loads: the modern one when the SDK level is
 * unknown or at least 34, the legacy one below that.
 */
package unnamed;

public abstract class PlatformHolder {
    public static final PlatformDefaults emptyHolder = new PlatformDefaults();
    public static final PlatformAccess platform;

    static {
        Integer sdkLevel = BuildInfo.sdkLevel;
        platform = (sdkLevel == null || sdkLevel.intValue() >= 34) ? new ModernPlatformAccess() : new LegacyPlatformAccess();
    }

    public PlatformHolder() {}

    public PlatformHolder(int ignored) {}
}
