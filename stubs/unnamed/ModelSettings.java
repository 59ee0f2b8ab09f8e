/*
 * Stand-in for ML Kit Translate's internals (com.google.mlkit.nl.translate), which no registry serves:
 * how a model is loaded: the delay before its first load (seconds).
 */
package unnamed;

public final class ModelSettings {
    public final double delaySeconds;

    public ModelSettings(double delaySeconds) {
        this.delaySeconds = delaySeconds;
    }
}
