package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainExecutor {
    public static final Executor2 mainExecutor;

    static {
        Looper mainLooper = Looper.getMainLooper();
        // reading this field makes sure MainDispatch is initialised first
        DispatchScheduler scheduler = MainDispatch.DEFAULT;
        // Tasks are posted to the main looper, so they run on the UI thread.
        mainExecutor = new Executor2(new Handler(mainLooper));
    }
}
