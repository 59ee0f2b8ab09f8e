/*
 * A character style that recolours text with highlightColor and paints a background of color's RGB
 * at alpha 40 out of 255.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * The part of a search result that matches the query, when the query is only part of the text:
 * written in the highlight colour on a light wash of the text's own colour.
 */
public class HighlightSpan extends CharacterStyle implements UpdateAppearance {
    public final int color;
    public final int highlightColor;

    public HighlightSpan(int color, int highlightColor) {
        this.color = color;
        this.highlightColor = highlightColor;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(highlightColor);
        // color's own alpha is dropped: 0xFF336699 gives a background of 0x28336699, about 16%
        // opaque.
        paint.bgColor = Color.argb(40, Color.red(color), Color.green(color), Color.blue(color));
    }
}
