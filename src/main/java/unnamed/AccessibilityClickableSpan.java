/*
 * Clickable text span that, when clicked, asks the provider's nodeInfo to perform the stored
 * action, passing spanId in a Bundle under the ACCESSIBILITY_CLICKABLE_SPAN_ID key.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final int action;
    public final AccessibilityProvider provider;

    /**
     * The constructor takes id, provider, action, which is not the order the fields are declared
     * in.
     */
    public AccessibilityClickableSpan(int i, AccessibilityProvider accessibilityProvider, int i2) {
        this.spanId = i;
        this.provider = accessibilityProvider;
        this.action = i2;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.provider.nodeInfo.performAction(this.action, bundle);
    }
}
