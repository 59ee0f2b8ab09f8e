package unnamed;

/**
 * Owns a bandwidth estimate (connectivity) that follows the network type.
 */
public class Owner {
    public Connectivity connectivity;
}
