/*
 * Runs work on the context it holds. Every kind, 22 or any other, recreates the context when it is
 * an Activity that is not finishing, and other contexts are left alone.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Work on a context, for the main thread; kind picks it. 22: the progress of a user who signed
 * in is all in: the screen is built again to show it.
 */
public final class ContextTask implements Runnable {
    public final Context context;
    public final byte kind;

    public ContextTask(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22:
            default:
                // recreate rebuilds the Activity through its full lifecycle, so state not saved in
                // onSaveInstanceState is lost.
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    ((Activity) context).recreate();
                }
                return;
        }
    }
}
