/*
 * Stand-in for Play Billing's Purchase (com.android.billingclient.api), which no registry
 * serves, under the name the code hands to purchase handlers: a purchase as the store sends it,
 * its JSON and the store's signature of that JSON.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseRequest {
    public final String originalJson;
    public final String signature;
    public final JSONObject json;

    public PurchaseRequest(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    /**
     * The ids of the products bought ("productIds", or the single "productId" of older JSON).
     */
    public ArrayList<String> getProducts() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    public String getToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }
}
