/*
 * Links a purchase to its row.
 */
package unnamed;

/**
 * A promotion's purchase: the row (RowData) whose banner offered it.
 */
public class PromoTask {
    public RowData rowData;
}
