/*
 * Callback that receives one string through onText.
 */
package unnamed;

/**
 * Told a text.
 */
public interface TextCallback {
    void onText(String str);
}
