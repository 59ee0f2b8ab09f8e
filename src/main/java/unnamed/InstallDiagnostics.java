/*
 * Callback given a numeric result code and an untyped detail object.
 */
package unnamed;

/**
 * Told the result of installing the app's profile (a code and what went with it).
 */
public interface InstallDiagnostics {
    void onResult(int resultCode, Object diagnostic);
}
