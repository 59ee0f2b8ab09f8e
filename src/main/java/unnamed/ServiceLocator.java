/*
 * Implementations map a class to its service, and callers must handle the null result.
 */
package unnamed;

/**
 * Gives the service of a class, or null.
 */
public interface ServiceLocator {
    Object getService(Class type);
}
