/*
 * Hides its panel with GONE, so the panel also gives up its layout space.
 */
package unnamed;

import android.view.View;

/**
 * Shows a panel (view) over its screen; close takes it away.
 */
public class PanelController {
    public final View view;

    public PanelController(View view) {
        this.view = view;
    }

    public void close() {
        view.setVisibility(View.GONE);
    }
}
