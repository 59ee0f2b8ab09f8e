package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Kind 4: the skip button of the placement test's toolbar, which ends the test.
 */
public final class ClickEvent implements TouchListener {
    public final byte kind;

    public ClickEvent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onRelease(View view) {
        switch (kind) {
            case 4:
            default:
                if (view.getContext() instanceof Activity) {
                    ((Activity) view.getContext()).finish();
                }
                break;
        }
    }
}
