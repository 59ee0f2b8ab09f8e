/*
 * Stand-in for ML Kit Translate's internals (com.google.mlkit.nl.translate), which no registry serves:
 * why a model's download could not start.
 */
package unnamed;

public enum DownloadError {
    METADATA_FILE_UNAVAILABLE, METADATA_JSON_INVALID, METADATA_ENTRY_NOT_FOUND, METADATA_HASH_NOT_FOUND
}
