/*
 * Stand-in for Play Billing's ConsumeParams (com.android.billingclient.api), which no registry
 * serves: the purchase token of the product to consume. The byte is the merged class's kind as
 * the code builds it (3: consume parameters).
 */
package unnamed;

public final class ConsumeRequest {
    public final byte kind;
    public String token;

    public ConsumeRequest(byte kind) {
        this.kind = kind;
    }
}
