/*
 * Stand-in for Play Billing's BillingResult (com.android.billingclient.api), which no registry
 * serves, under the obfuscated name the code uses: the response code (a; 0 is OK, 1 the user
 * cancelled) and the debug message (b).
 */
package unnamed;

public final class c70 {
    public final int a;
    public final String b;

    public c70(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
