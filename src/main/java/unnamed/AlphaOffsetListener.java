/*
 * Fades a LinearLayout out as an AppBarLayout collapses, driven by the layout's offset callbacks.
 * Both mode branches compute the same alpha, so the mode value does not change the result.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class AlphaOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final byte mode;
    public final LinearLayout targetView;

    public AlphaOffsetListener(LinearLayout linearLayout, byte mode) {
        this.mode = mode;
        targetView = linearLayout;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout layout, int offset) {
        float halfRange;
        View target;
        switch (mode) {
            case 0:
                halfRange = 0.5F * (float) layout.getTotalScrollRange();
                target = this.targetView;
                // Alpha falls linearly from 1 at offset 0 to 0 at half the scroll range, and is
                // clamped at 0 beyond that. For example, a range of 400 gives halfRange 200, and
                // an offset of -100 gives (200 - 100) * 0.5 / 100 = 0.5.
                target.setAlpha(Math.max((halfRange - (float) Math.abs(offset)) * (100.0F / halfRange) / 100.0F, 0.0F));
                break;
            default:
                halfRange = 0.5F * (float) layout.getTotalScrollRange();
                target = this.targetView;
                target.setAlpha(Math.max((halfRange - (float) Math.abs(offset)) * (100.0F / halfRange) / 100.0F, 0.0F));
                break;
        }
    }
}
