/*
 * Reads a stored purchase from JSON; a null object gives a record with a null token and zero state
 * and times.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A purchase as the store keeps it for a product: its token, its state (1 purchased), the time
 * it ends and the time it resumes after a pause (0 for none).
 */
public final class PurchaseRecord {
    public final String token;
    public final int state;
    public final long endDate;
    public final long autoResume;

    public PurchaseRecord(JSONObject json) {
        // The null fallback means a missing key leaves token null rather than an empty string.
        this.token = json == null ? null : json.optString("purchaseToken", null);
        this.state = json == null ? 0 : json.optInt("state", 0);
        this.endDate = json == null ? 0L : json.optLong("endDate", 0L);
        this.autoResume = json == null ? 0L : json.optLong("autoResume", 0L);
    }
}
