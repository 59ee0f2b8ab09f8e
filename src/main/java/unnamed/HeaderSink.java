/*
 * A callback interface with one method that receives a call's ResponseHeaders.
 */
package unnamed;

/**
 * Takes the headers of a call.
 */
public interface HeaderSink {
    void deliverHeaders(ResponseHeaders headers);
}
