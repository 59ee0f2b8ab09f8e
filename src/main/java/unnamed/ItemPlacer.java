package unnamed;

/**
 * Puts the views of a chips layout's items into it (at its start or its end).
 */
public interface ItemPlacer {
}
