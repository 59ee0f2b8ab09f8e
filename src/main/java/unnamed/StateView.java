/*
 * Shows its active flag as opacity: setActive stores the flag and sets alpha to 1.0 when active
 * and to 0.5 otherwise.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A view shown active (full) or not (dimmed).
 */
public class StateView extends View {
    public boolean active;

    public StateView(Context context) {
        super(context);
    }

    public void setActive(boolean active) {
        this.active = active;
        setAlpha(active ? 1.0f : 0.5f);
    }
}
