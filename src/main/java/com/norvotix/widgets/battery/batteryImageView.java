/*
 * An AppCompat image view with the code and layout constructors, and no behaviour of its own.
 */
package com.norvotix.widgets.battery;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The battery that shows how well a word or phrase is learned; its image is set by the list
 * that shows it.
 */
public class batteryImageView extends AppCompatImageView {

    public batteryImageView(Context context) {
        super(context);
    }

    public batteryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
