/*
 * Any kind other than 3 does nothing. Kind 3 animates both axes to scale 1 over 200 ms, starting
 * from whatever scale the view has when run.
 */
package unnamed;

import android.view.View;

/**
 * Kind 3: a find-pairs card, put at scale 0, grows to its full size.
 */
public final class ScaleInRunnable implements Runnable {
    public final View view;
    public final byte kind;

    public ScaleInRunnable(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            view.animate().scaleX(1f).scaleY(1f).setDuration(200L).start();
        }
    }
}
