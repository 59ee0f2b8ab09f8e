/*
 * Stand-in for the flag registry of Google Analytics' measurement library
 * (play-services-measurement), which no registry serves, with the obfuscated member names the
 * code uses: c is the factory of the measurement flags.
 */
package unnamed;

public final class MeasurementFlagRegistry {
    public static final FlagFactory c = new FlagFactory();
}
