/*
 * One zero-length Object array is shared, so callers need not allocate a new one.
 */
package unnamed;

/**
 * Shared empty arrays.
 */
public abstract class EmptyArrays {
    public static final Object[] OBJECTS = new Object[0];
}
