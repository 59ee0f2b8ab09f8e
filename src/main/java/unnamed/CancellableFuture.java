package unnamed;

/**
 * A future that its waiter may cancel.
 */
public final class CancellableFuture extends ResultFuture {
}
