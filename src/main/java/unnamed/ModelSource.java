/*
 * Looks up a model object by its string key.
 */
package unnamed;

/**
 * Models by key.
 */
public interface ModelSource {
    Object get(String key);
}
