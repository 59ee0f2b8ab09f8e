/*
 * Plain Handler whose no-argument constructor binds it to the main looper, while the other
 * constructor accepts any looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler of the thread work is checked to run on (the main thread's by default).
 */
public class MainHandler extends Handler {
    public MainHandler() {
        super(Looper.getMainLooper());
    }

    public MainHandler(Looper looper) {
        super(looper);
    }
}
