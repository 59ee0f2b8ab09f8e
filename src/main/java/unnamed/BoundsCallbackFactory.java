/*
 * Produces two BoundsCallback instances, one from createWriter and one from createBuilder.
 */
package unnamed;

/**
 * Makes the bounds callbacks of a layout.
 */
public interface BoundsCallbackFactory {
    BoundsCallback createWriter();

    BoundsCallback createBuilder();
}
