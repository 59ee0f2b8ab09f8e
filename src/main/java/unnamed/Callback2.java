package unnamed;

/**
 * Callback that receives a response object together with an error.
 */
public interface Callback2 {
    void deliver(Object response, RequestError error);
}
