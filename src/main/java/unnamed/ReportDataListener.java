/*
 * Callbacks through which a load reports its start, its end and a numeric result.
 */
package unnamed;

/**
 * Told how a load goes: started, done, and its result code (2 done quietly).
 */
public interface ReportDataListener {
    void onDownloadStarted();

    void onComplete();

    void onResult(int result);
}
