/*
 * Holds the raw JSON text of an account answer; fromJson builds a new instance from the given text
 * and leaves this one unchanged.
 */
package unnamed;

/**
 * The sign-in service's answer about an account, as its JSON.
 */
public class AccountInfoResponse implements JsonResponseBody {
    public final String json;

    public AccountInfoResponse(String json) {
        this.json = json;
    }

    @Override
    public Object fromJson(String json) {
        return new AccountInfoResponse(json);
    }
}
