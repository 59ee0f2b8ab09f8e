/*
 * Single method returning the key derived from a given object.
 */
package unnamed;

/**
 * The key of an object.
 */
public interface KeyExtractor {
    Object extract(Object object);
}
