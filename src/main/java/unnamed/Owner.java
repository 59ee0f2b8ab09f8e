/*
 * Holds a connectivity estimate and an update registry for its parts.
 */
package unnamed;

/**
 * Owns a bandwidth estimate (connectivity) that follows the network type.
 */
public class Owner {
    public Connectivity connectivity;
    // The registry of updates this owner's parts listen to (a JsonDecoder of kind 3).
    public Object registry;
}
