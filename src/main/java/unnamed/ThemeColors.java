/*
 * hex picks one of three theme colours by which, and any value other than 1 or 2 gives the
 * secondary text colour. It then formats the colour as six hex digits for HTML.
 */
package unnamed;

import android.content.Context;

import com.norvotix.indonesian.R;

/**
 * The theme's text colours as "#RRGGBB", for HTML texts: 1 the highlight, 2 the text, 3 the
 * secondary text.
 */
public final class ThemeColors {
    public static String hex(Context context, int which) {
        int color;
        switch (which) {
            case 1:
                color = context.getColor(R.color.rules_highlight_color);
                break;
            case 2:
                color = context.getColor(R.color.rules_text_color);
                break;
            default:
                color = context.getColor(R.color.rules_secondary_text_color);
                break;
        }
        // The mask drops alpha: 0xFF336699 becomes "#336699".
        return String.format("#%06X", color & 0xFFFFFF);
    }
}
