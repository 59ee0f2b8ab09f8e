/*
 * Stand-in for CameraX's main-thread executor (CameraXExecutors.mainThreadExecutor): tasks run on
 * the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class CameraExecutors {
    private static ScheduledExecutorService mainThread;

    private CameraExecutors() {
    }

    public static synchronized ScheduledExecutorService mainThreadExecutor() {
        if (mainThread == null) {
            mainThread = new MainThreadService(new Handler(Looper.getMainLooper()));
        }
        return mainThread;
    }

    static final class MainThreadService extends AbstractExecutorService implements ScheduledExecutorService {
        final Handler handler;

        MainThreadService(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }

        @Override
        public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
            // Both schedule methods throw here, whereas CameraX's main-thread executor runs
            // delayed tasks through Handler.postDelayed.
            throw new UnsupportedOperationException("The main thread runs tasks at once");
        }

        @Override
        public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
            throw new UnsupportedOperationException("The main thread runs tasks at once");
        }

        @Override
        public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
            throw new UnsupportedOperationException("The main thread runs tasks at once");
        }

        @Override
        public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
            throw new UnsupportedOperationException("The main thread runs tasks at once");
        }

        @Override
        public void shutdown() {
            throw new IllegalStateException("The main thread cannot be shut down");
        }

        @Override
        public List<Runnable> shutdownNow() {
            throw new IllegalStateException("The main thread cannot be shut down");
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return false;
        }
    }
}
