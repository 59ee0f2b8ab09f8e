package unnamed;

/**
 * An event that carries nothing beyond its id.
 */
public final class EmptyEvent {
}
