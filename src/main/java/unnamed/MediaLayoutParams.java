/*
 * FrameLayout params built from any ViewGroup params, keeping the size, the margins and the
 * gravity.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The layout params of a media view that is sized by code (the streak screen's picture): a
 * FrameLayout's params, made from those the view was inflated with.
 */
public class MediaLayoutParams extends FrameLayout.LayoutParams {

    public MediaLayoutParams(ViewGroup.LayoutParams source) {
        // This super overload copies only width and height, hence the gravity and margin copies
        // below; other param types leave gravity at its default.
        super(source);
        if (source instanceof FrameLayout.LayoutParams) {
            gravity = ((FrameLayout.LayoutParams) source).gravity;
        }
        if (source instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) source;
            setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
    }
}
