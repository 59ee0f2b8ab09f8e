/*
 * Adds no behaviour of its own: the superclass constructor keeps the adapter and looks up the
 * label and icon views.
 */
package unnamed;

import android.view.View;

/**
 * ImageTextPlainHolder of MixedItemAdapter's second picture list.
 */
public class ImageTextHolderB extends ImageTextPlainHolder {
    public ImageTextHolderB(MixedItemAdapter adapter, View itemView) {
        super(adapter, itemView);
    }
}
