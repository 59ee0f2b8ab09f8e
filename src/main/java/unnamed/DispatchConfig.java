package unnamed;

/**
 * The send settings of crash reporting's report sender (ReportDispatcher.defaultConfig); no
 * crash service is had here, so it holds none.
 */
public final class DispatchConfig {
}
