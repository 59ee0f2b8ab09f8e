/*
 * Maps animation progress t from 0 to 1 to an eased fraction for Android animations. Every kind
 * value takes the same cubic ease-in-out path, not only kind 1.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * The app's easing curves; kind 1 eases in and out (cubic).
 */
public final class EaseInterpolator implements Interpolator {
    public final byte kind;

    public EaseInterpolator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final float getInterpolation(float t) {
        switch (kind) {
            case 1:
            default:
                // slow at both ends: 4t^3 up to the middle, mirrored after it
                if (t < 0.5f) {
                    return 4.0f * t * t * t;
                }
                // Past the middle, u falls from 1 to 0. At t=0.5, u=1 gives 1 - 1/2 = 0.5, which
                // meets the first half. At t=0.75, u=0.5 gives 1 - 0.125/2 = 0.9375.
                float u = -2.0f * t + 2.0f;
                return 1.0f - u * u * u / 2.0f;
        }
    }
}
