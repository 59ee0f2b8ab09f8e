package unnamed;

/**
 * Marks maps and entries of the value model.
 */
public interface MapEntryMarker {
}
