/*
 * One method, refresh, with no arguments and no result.
 */
package unnamed;

/**
 * Brings what it stands for up to date.
 */
public interface Refreshable {
    void refresh();
}
