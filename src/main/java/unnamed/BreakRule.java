/*
 * Single predicate, asked once per item with the layouter positioned at that item.
 */
package unnamed;

/**
 * Says whether the item a layouter is at must start a new row.
 */
public interface BreakRule {
    boolean isRowBreak(LayoutParamsHolder layouter);
}
