/*
 * Answers, for each item position, whether that item starts a new row.
 */
package unnamed;

/**
 * Tells where the chips layout must start a new row.
 */
public interface RowState {
    boolean isRowBreak(int position);
}
