/*
 * A text view with two helpers: prepare empties it and setTextHtml renders an HTML string as
 * styled text.
 */
package com.norvotix.widgets.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view.
 */
public class TextViewCustom extends AppCompatTextView {
    public TextViewCustom(Context context) {
        super(context);
    }

    public TextViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Readies the view for new text: what it showed before is cleared.
     */
    public void prepare() {
        // TextView turns null into an empty string, so the view shows nothing afterwards.
        setText(null);
    }

    /**
     * Shows text written in HTML (colours with font tags, bold, line breaks).
     */
    public void setTextHtml(String html) {
        // FROM_HTML_MODE_LEGACY puts two line breaks between block elements such as paragraphs,
        // and this overload of fromHtml needs API 24.
        setText(android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY));
    }
}
