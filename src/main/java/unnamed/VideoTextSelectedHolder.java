/*
 * A selected-row holder that passes its view up unchanged.
 */
package unnamed;

import android.view.View;

/**
 * The chosen row of MixedItemAdapter's video choices.
 */
public class VideoTextSelectedHolder extends TextPairSelectedHolder {
    public VideoTextSelectedHolder(View itemView) {
        super(itemView);
    }
}
