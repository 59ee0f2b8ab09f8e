/*
 * Exposes one shared DispatchConfig instance, created once when the class loads.
 */
package unnamed;

/**
 * Crash reporting's report sender: its default send settings.
 */
public final class ReportDispatcher {
    public static final DispatchConfig defaultConfig = new DispatchConfig();
}
