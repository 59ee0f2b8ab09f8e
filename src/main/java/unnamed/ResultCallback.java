package unnamed;

/**
 * Told how a job ended (an unzip, a queue of downloads): true when it succeeded.
 */
public interface ResultCallback {
    void onResult(Boolean result);
}
