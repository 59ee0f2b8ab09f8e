package unnamed;

/**
 * What a ReferenceHolder points to.
 */
public interface RefTarget {
}
