package unnamed;

/**
 * Declares no members; it only adds a type over MarkerBase.
 */
public interface EmptyMarker extends MarkerBase {}
