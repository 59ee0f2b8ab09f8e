/*
 * Immutable holder of the untyped value that a Loader produced.
 */
package unnamed;

/**
 * What a Loader loaded.
 */
public class Result2 {
    public final Object value;

    public Result2(Object value) {
        this.value = value;
    }
}
