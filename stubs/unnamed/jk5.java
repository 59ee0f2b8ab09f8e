/*
 * Stand-in for Play Billing's ProductDetailsResponseListener (com.android.billingclient.api),
 * which no registry serves, under the obfuscated name the code uses.
 */
package unnamed;

public interface jk5 {
    void c(c70 result, g04 response);
}
