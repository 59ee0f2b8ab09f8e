/*
 * Wraps an ImageView so that one scale value sets both X and Y, keeping the icon's proportions as
 * it grows or shrinks.
 */
package unnamed;

import android.widget.ImageView;

/**
 * An icon that grows and fades in or out (AlphaScaleAnimatorListener drives it).
 */
public final class AnimatedIcon {
    public final ImageView imageView;

    public AnimatedIcon(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setScale(float scale) {
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
    }
}
