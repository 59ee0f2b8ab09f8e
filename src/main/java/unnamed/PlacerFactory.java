/*
 * Callers pass an androidx.recyclerview.widget.e and receive the ItemPlacer for it.
 */
package unnamed;

/**
 * Makes the placer of a chips layout's items for its layout manager.
 */
public interface PlacerFactory {
    ItemPlacer createPlacer(androidx.recyclerview.widget.e target);
}
