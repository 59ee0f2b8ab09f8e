/*
 * Stand-in for ML Kit Translate's internals (com.google.mlkit.nl.translate), which no registry serves:
 * the events its logs are about.
 */
package unnamed;

public enum TranslateEvent {
    ON_DEVICE_TRANSLATOR_DOWNLOAD
}
