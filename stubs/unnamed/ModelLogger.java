/*
 * Stand-in for ML Kit Translate's internals (com.google.mlkit.nl.translate), which no registry serves:
 * the log of a model's loading.
 */
package unnamed;

public final class ModelLogger {
    public final String tag;

    public ModelLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        android.util.Log.d(tag, message);
    }
}
