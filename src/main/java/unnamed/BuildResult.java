package unnamed;

/**
 * An encoder that DispatchTask3.buildResult would give (nothing builds one here).
 */
public interface BuildResult {
}
