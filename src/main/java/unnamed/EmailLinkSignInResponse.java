/*
 * Makes assertion responses tagged with the email link provider, both when created fresh and when
 * read from JSON.
 */
package unnamed;

/**
 * The answer to a sign-in with an emailed link ("emailLink" is its provider).
 */
public class EmailLinkSignInResponse extends AssertionResponse {
    @Override
    public AssertionResponse newResponse() {
        EmailLinkSignInResponse response = new EmailLinkSignInResponse();
        response.providerId = "emailLink";
        return response;
    }

    @Override
    public void read(org.json.JSONObject object) {
        // The parent parse runs first, so any provider id it sets is kept. emailLink fills the
        // field only when it is still null afterwards.
        super.read(object);
        if (providerId == null) {
            providerId = "emailLink";
        }
    }
}
