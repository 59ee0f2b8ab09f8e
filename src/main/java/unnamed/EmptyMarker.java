package unnamed;

/**
 * A type over MarkerBase; its one value marks an empty slot.
 */
public interface EmptyMarker extends MarkerBase {
    EmptyMarker VALUE = new EmptyMarker() {
    };
    EmptyMarker instance = VALUE;
}
