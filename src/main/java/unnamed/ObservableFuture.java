/*
 * A Future that adds addListener, pairing each listener with the executor it should run on.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A future that tells listeners when it is done.
 */
public interface ObservableFuture extends Future {
    void addListener(Runnable listener, Executor executor);
}
