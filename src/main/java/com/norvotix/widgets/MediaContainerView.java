package com.norvotix.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A frame for the picture or animation of a screen.
 */
public class MediaContainerView extends FrameLayout {
    public ImageView imageView;

    public MediaContainerView(Context context) {
        super(context);
    }

    public MediaContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the drawable, filling the frame.
     */
    public void showImage(int drawable) {
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        imageView.setImageResource(drawable);
    }
}
