/*
 * Tracks the parent ViewGroup's background color across configuration changes and keeps the last
 * seen value in a shared ColorOverlayRegistry. When the color differs from the stored one, the new
 * color is stored first, and then the registry's listener groups are walked from last to first.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class BackgroundColorView extends View {
    public final ColorOverlayRegistry registry;
    public final ViewGroup parent;

    public BackgroundColorView(ColorOverlayRegistry colorOverlayRegistry, Context context, ViewGroup viewGroup) {
        super(context);
        this.registry = colorOverlayRegistry;
        this.parent = viewGroup;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        ColorOverlayRegistry colorOverlayRegistry = this.registry;
        ArrayList groups = colorOverlayRegistry.groups;
        Drawable background = this.parent.getBackground();
        // A missing background, or one that is not a plain ColorDrawable, counts as color 0.
        // Switching from a solid color to such a background therefore still registers as a change.
        int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        if (colorOverlayRegistry.lastColor != color) {
            colorOverlayRegistry.lastColor = color;
            for (int index = groups.size() - 1; index >= 0; index--) {
                ArrayList listeners = ((ColorListenerGroup) groups.get(index)).listeners;
                int last = listeners.size() - 1;
                if (last >= 0) {
                    throw SqlFormatter.indexError(last, listeners);
                }
            }
        }
    }
}
