/*
 * Web dialog that catches navigation to a custom redirect URI and opens it in an outside activity,
 * returning an empty Bundle. Any other URL goes to the base redirect handling.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class RedirectDialog extends WebDialogBase {

    /**
     * Holds the full redirect URI, matched as a URL prefix.
     */
    public final String redirectHost;

    /**
     * The getClass calls throw NullPointerException for a null activity or redirect URI.
     */
    public RedirectDialog(
            Activity2 activity,
            String action,
            String redirectUri) {
        super(activity, action);
        activity.getClass();
        redirectUri.getClass();
        this.redirectHost = redirectUri;
        this.expectedRedirectUrl = redirectUri;
    }

    @Override
    public final Bundle handleRedirect(String url) {
        String expectedRedirectUrl = this.redirectHost;
        // An empty redirect never matches, so every URL then takes the base path.
        if (expectedRedirectUrl.length() > 0
                && StringMatching.startsWith(url, expectedRedirectUrl, false)) {

            try {
                Intent intent =
                        new Intent(
                                Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK lets startActivity run from a context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                dismiss();
            } catch (Exception e) {
                // A launch failure is reported with code -1 and the url, and an empty Bundle is
                // still returned.
                sendError(
                        new WebDialogError(
                                "Failed to launch custom redirect: "
                                        + e.getMessage(),
                                -1,
                                url));
            }

            return new Bundle();
        }

        return super.handleRedirect(url);
    }

    public static final int DEFAULT_FLAGS =
            0;
}
