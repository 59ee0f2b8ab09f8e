package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * The future result of a web service call.
 */
public final class CallFuture extends CompletableFuture<Object> {
}
