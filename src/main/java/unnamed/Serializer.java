package unnamed;

/**
 * Turns keys into their stored form and back (Defaults.SERIALIZATION).
 */
public abstract class Serializer {
}
