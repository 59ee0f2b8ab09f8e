package unnamed;

/**
 * A key and value written as a map field's entry.
 */
public interface MapEntryData {
}
