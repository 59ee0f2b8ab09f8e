/*
 * Stand-in for CameraX's Futures.transformAsync: a future of the function's result on the input's
 * result, worked out on the executor once the input is done.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class FutureChains {
    private FutureChains() {
    }

    public static ChainedFuture transformAsync(ChainedFuture input, OutputSurfaceFactory function, Executor executor) {
        ChainedFuture output = new ChainedFuture();
        input.addListener(() -> output.complete(function.apply(input.result)), executor);
        return output;
    }
}
