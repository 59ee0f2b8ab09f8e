package unnamed;

/**
 * What a chips layout keeps of the views it shows now (its edges), handed to its scrolling
 * helpers (ScrollHelperBase.canvas). ChildBounds is the layout's own.
 */
public interface ChipsCanvas {
}
