package unnamed;

/**
 * An adapter kept per class in a TypeAdapterEntry.
 */
public interface ClassAdapter {
}
