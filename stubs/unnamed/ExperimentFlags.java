/*
 * Stand-in for the experiment flags of Google Analytics' measurement library
 * (play-services-measurement), which no registry serves: the factory they are made by.
 */
package unnamed;

public final class ExperimentFlags {
    public static final FlagFactory registry = new FlagFactory();
}
