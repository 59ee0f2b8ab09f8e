package unnamed;

/**
 * A call to a web service whose answer comes back through a ResponseCallback.
 */
public interface RemoteCall {
}
