/*
 * Callback contract for a call's end: onClosed reports its status, data and metadata once, and
 * stopAndRelease ends the listening.
 */
package unnamed;

/**
 * Listens to a call: told once how it closed, or asked to stop and let go of it.
 */
public interface FutureStateListener {
    void onClosed(ResultStatus status, ResultData result, ResultMetadata metadata);

    void stopAndRelease();
}
