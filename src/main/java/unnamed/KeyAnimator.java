/*
 * Gives a key view a quick scale pulse and then returns it to normal size.
 */
package unnamed;

import android.view.View;

/**
 * Animates the keys of a letter board when they are pressed.
 */
public final class KeyAnimator {
    /**
     * A short pulse of the key; mode 1 a press.
     */
    public void animateKey(View key, int section, int mode) {
        // Mode 1 shrinks the key to 90%, any other mode grows it to 110%; each leg takes 80 ms,
        // 160 ms in all.
        float scale = mode == 1 ? 0.9f : 1.1f;
        key.animate().scaleX(scale).scaleY(scale).setDuration(80L)
                .withEndAction(() -> key.animate().scaleX(1.0f).scaleY(1.0f).setDuration(80L));
    }
}
