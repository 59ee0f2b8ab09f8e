/*
 * An immutable pair; count is stored as given, not worked out from ids.
 */
package unnamed;

/**
 * The items a query found: their ids joined with commas ("4,9,12") and how many they are.
 */
public final class IdsCount {
    public final String ids;
    public final int count;

    public IdsCount(String ids, int count) {
        this.ids = ids;
        this.count = count;
    }
}
