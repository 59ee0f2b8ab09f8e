/*
 * One method with no arguments and no result; each implementer decides what laying out again
 * involves.
 */
package unnamed;

/**
 * Lays its views out again (TaskRunner2 kind 11).
 */
public interface LayoutRefresher {
    void relayout();
}
