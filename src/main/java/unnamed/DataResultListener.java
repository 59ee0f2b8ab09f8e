/*
 * A single callback receives the DataItem holding the items and changes of one data change.
 */
package unnamed;

/**
 * Told the differences a data change brought.
 */
public interface DataResultListener {
    void onResult(DataItem diff);
}
