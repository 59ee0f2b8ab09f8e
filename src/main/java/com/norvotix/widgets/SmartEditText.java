/*
 * An AppCompat text field with only the two standard constructors, for building it in code or from
 * a layout.
 */
package com.norvotix.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text field, as the layouts place it; events about it carry it (SmartEditHolder).
 */
public class SmartEditText extends AppCompatEditText {

    public SmartEditText(Context context) {
        super(context);
    }

    public SmartEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
