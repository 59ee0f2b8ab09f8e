/*
 * A row holder that passes its adapter and view up unchanged.
 */
package unnamed;

import android.view.View;

/**
 * TextPairHolder of MixedItemAdapter's video choices.
 */
public class VideoTextHolder extends TextPairHolder {
    public VideoTextHolder(MixedItemAdapter adapter, View itemView) {
        super(adapter, itemView);
    }
}
