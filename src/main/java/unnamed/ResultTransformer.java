/*
 * Maps a ResultBase to any object, leaving the output type to the caller.
 */
package unnamed;

public interface ResultTransformer {
    Object transform(ResultBase result);
}
