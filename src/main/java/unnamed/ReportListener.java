/*
 * One callback taking a numeric reason when a report send fails.
 */
package unnamed;

/**
 * Told that a report could not be sent (reason 1 a failed request).
 */
public interface ReportListener {
    void onFailure(int reason);
}
