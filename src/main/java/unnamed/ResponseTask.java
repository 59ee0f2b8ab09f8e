/*
 * Keeps the listener of a server request in an untyped field that can be replaced.
 */
package unnamed;

/**
 * A request to a server whose listener (a ResponseListener) gets its answer.
 */
public class ResponseTask {
    public Object listener;

    public ResponseTask(Object listener) {
        this.listener = listener;
    }
}
