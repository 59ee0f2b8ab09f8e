package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * Kind 22: a loading dialog. It shows after a short delay, so that quick work shows none, and
 * stays until stopped.
 */
public class GcTask {
    public final byte kind;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Dialog dialog;
    public Runnable pendingShow;

    public GcTask(byte kind) {
        this.kind = kind;
    }

    public void start(Context context, long delay) {
        if (pendingShow != null || (dialog != null && dialog.isShowing())) {
            return;
        }
        pendingShow = () -> {
            pendingShow = null;
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            dialog = new Dialog(context);
            dialog.setContentView(new ProgressBar(context));
            dialog.setCancelable(false);
            dialog.show();
        };
        handler.postDelayed(pendingShow, delay);
    }

    public void stop() {
        if (pendingShow != null) {
            handler.removeCallbacks(pendingShow);
            pendingShow = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
