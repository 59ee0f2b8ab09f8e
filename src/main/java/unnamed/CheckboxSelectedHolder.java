/*
 * Uses the same views as CheckboxHolder, but is its own type, so ticked rows can take their own
 * view type.
 */
package unnamed;

import android.view.View;

/**
 * A ticked row of MixedItemAdapter's check list.
 */
public class CheckboxSelectedHolder extends CheckboxHolder {
    public CheckboxSelectedHolder(MixedItemAdapter adapter, View itemView) {
        super(adapter, itemView);
    }
}
