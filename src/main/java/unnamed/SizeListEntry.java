/*
 * Renames BaseDialog's two steps. show(layout, context, theme) only runs initDialog, so present,
 * which calls the inherited show(), must follow for the dialog to appear.
 */
package unnamed;

import android.content.Context;

/**
 * A dialog from a layout, under the names the tutorial's end step calls: show builds it, present
 * shows it.
 */
public class SizeListEntry extends BaseDialog {

    public void show(int layoutId, Context context, int theme) {
        initDialog(layoutId, context, theme);
    }

    public void present() {
        show();
    }
}
