/*
 * Stand-in for Play Billing's QueryProductDetailsResult (com.android.billingclient.api), which no
 * registry serves, under the obfuscated name the code uses: the details of the products found (b).
 */
package unnamed;

import java.util.List;

public final class g04 {
    public final List b;

    public g04(List b) {
        this.b = b;
    }
}
