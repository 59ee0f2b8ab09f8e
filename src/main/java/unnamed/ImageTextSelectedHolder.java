/*
 * Looks up no views, so label and icon stay null unless a caller sets them.
 */
package unnamed;

import android.view.View;

/**
 * The chosen row of MixedItemAdapter's second picture list.
 */
public class ImageTextSelectedHolder extends ImageTextHolder {
    public ImageTextSelectedHolder(View itemView) {
        super(itemView);
    }
}
