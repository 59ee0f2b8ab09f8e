/*
 * onResult must handle a null text as well as a recognised string.
 */
package unnamed;

/**
 * Receives what SpeechListener hears: ready, stopped, failed, and the recognised text (null when
 * nothing was recognised).
 */
public interface SpeechResultListener {
    void onReady();

    void onStopped();

    void onFailed();

    void onResult(String text);
}
