/*
 * Config flag whose key tells whether Firebase Performance collection is deactivated.
 */
package unnamed;

public final class PerformanceDeactivatedFlag extends ConfigFlag {
    public static PerformanceDeactivatedFlag instance;

    @Override
    public final String getConfigName() {
        return "firebase_performance_collection_deactivated";
    }
}
