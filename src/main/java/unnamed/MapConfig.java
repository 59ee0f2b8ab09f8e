/*
 * Map settings holder whose getters fall back to STRONG for any strength that was never set.
 */
package unnamed;

/**
 * How a map is to be made (Guava's MapMaker): the strength of its keys and values, and their
 * equivalence; useCustomMap once a setting needs the map of its own (LocalCache).
 */
public final class MapConfig {
    public Object keyEquivalence;
    public boolean useCustomMap;
    public Strength keyStrength;
    public Strength valueStrength;

    public Strength getKeyStrength() {
        // Example: a keyStrength left null gives STRONG, while a set strength is returned
        // unchanged.
        return keyStrength != null ? keyStrength : Strength.STRONG;
    }

    public Strength getValueStrength() {
        return valueStrength != null ? valueStrength : Strength.STRONG;
    }
}
