/*
 * A single action with no arguments and no result.
 */
package unnamed;

/**
 * Brings its content up to date (TaskRunner2 kind 1).
 */
public interface ContentUpdater {
    void update();
}
