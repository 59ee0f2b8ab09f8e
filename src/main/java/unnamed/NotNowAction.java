/*
 * Click handler for the rate popup's "not now" button. It resets the rate prompt in the app
 * preferences and then closes the popup with false; popup.context must be a Context, since it is
 * cast.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Kind 0: "not now" in the rate popup: the app asks again later.
 */
public final class NotNowAction implements ViewClickCallback {
    public final PopupDialog popup;
    public final byte kind;

    public NotNowAction(PopupDialog popup, byte kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onViewClick(View view) {
        AppPreferences.resetRatePrompt((Context) popup.context);
        popup.close(false);
    }
}
