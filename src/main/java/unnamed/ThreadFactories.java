package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factories.
 */
public final class ThreadFactories {
    private ThreadFactories() {
    }

    /**
     * Daemon threads named by the format and a counter ("grpc-shared-destroyer-%d" gives
     * "grpc-shared-destroyer-0", then -1...).
     */
    public static ThreadFactory named(String format) {
        // Each factory has its own AtomicInteger, so two factories each start numbering at 0.
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, String.format(format, count.getAndIncrement()));
            // Daemon threads do not keep the JVM from exiting.
            thread.setDaemon(true);
            return thread;
        };
    }
}
