/*
 * A WebViewClient subclass that overrides nothing, so every callback keeps its default behavior.
 */
package unnamed;

import android.webkit.WebViewClient;

public final class BlankWebViewClient extends WebViewClient {

    public BlankWebViewClient() {
    }
}
