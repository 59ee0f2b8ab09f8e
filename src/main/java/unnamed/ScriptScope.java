package unnamed;

/**
 * The scope a script method runs in.
 */
public interface ScriptScope {
}
