/*
 * Single-method callback that receives the failure; its code is in exception.response.code.
 */
package unnamed;

/**
 * Told that a report request failed.
 */
public interface ReportErrorListener {
    void onError(ReportException exception);
}
