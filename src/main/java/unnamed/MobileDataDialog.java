package unnamed;

import android.content.Context;

/**
 * The question asked before media is downloaded over mobile data (the dialog coordinator keeps
 * it as its report dialog).
 */
public final class MobileDataDialog {
    public final Context context;

    public MobileDataDialog(Context context) {
        this.context = context;
    }
}
