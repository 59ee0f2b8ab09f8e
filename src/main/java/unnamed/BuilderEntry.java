/*
 * Only parameters is fixed at construction; idStrategy and primary are set afterwards and start as
 * null and false.
 */
package unnamed;

/**
 * A key still to be made by a keyset builder: its parameters, how its id is chosen and whether
 * it becomes the primary.
 */
public final class BuilderEntry {
    public final KeyParameters parameters;
    public IdStrategy idStrategy;
    public boolean primary;

    public BuilderEntry(KeyParameters parameters) {
        this.parameters = parameters;
    }
}
