/*
 * Stand-in for Play Billing's ProductDetails (com.android.billingclient.api), which no registry
 * serves, under the obfuscated name the code uses. Like the library's, it is made from the
 * product's JSON as the store sends it (a): product id (c), product type (d), title (e).
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ik5 {
    public final String a;
    public final String c;
    public final String d;
    public final String e;

    public ik5(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.a = json;
        this.c = object.getString("productId");
        this.d = object.getString("type");
        this.e = object.optString("title");
        this.token = object.optString("skuDetailsToken");
    }

    // the details' token ("skuDetailsToken"; empty when the store sent none)
    public final String token;

    public String getToken() {
        return token;
    }
}
