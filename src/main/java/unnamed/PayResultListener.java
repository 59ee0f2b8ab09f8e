/*
 * Gets the raw reply text; parsing the JSON is left to the implementer.
 */
package unnamed;

/**
 * Told the server's JSON reply to a request ({"success": true} or an error with its code).
 */
public interface PayResultListener {
    void onPay(String reply);
}
