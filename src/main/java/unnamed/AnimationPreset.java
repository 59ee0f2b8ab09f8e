/*
 * Builds a single alpha ObjectAnimator for a view from its mode and duration. Presets are compared
 * by those two numbers only, so kind plays no part in equality.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * An animation of a view set up by its numbers: mode 1 fades it in, 2 fades it out, over
 * duration ms.
 */
public final class AnimationPreset {
    public final byte kind;
    public long duration = 300;
    public int mode = 1;

    public AnimationPreset(byte kind) {
        this.kind = kind;
    }

    public Animator[] createAnimators(View view) {
        // Mode 2 runs alpha from 1 to 0. Any other mode, including 1, runs from 0 to 1.
        float from = mode == 2 ? 1.0f : 0.0f;
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, View.ALPHA, from, 1.0f - from);
        fade.setDuration(duration);
        return new Animator[]{fade};
    }

    @Override
    public boolean equals(Object other) {
        // Two presets that differ only in kind are equal, and hashCode agrees with this.
        return other instanceof AnimationPreset && ((AnimationPreset) other).mode == mode && ((AnimationPreset) other).duration == duration;
    }

    @Override
    public int hashCode() {
        // Mode 1 with the default 300 ms hashes to 331. The cast keeps only the low 32 bits of
        // duration.
        return mode * 31 + (int) duration;
    }
}
