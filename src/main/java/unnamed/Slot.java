package unnamed;

/**
 * An entry of an indexed table (JsonDecoder kind 5 keeps one per index).
 */
public final class Slot {
}
