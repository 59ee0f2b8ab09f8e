/*
 * Holds a replaceable HeaderSink that headers are handed to.
 */
package unnamed;

/**
 * Passes a call's headers on to delegate.
 */
public class HeaderRelay {
    public HeaderSink delegate;

    public HeaderRelay(HeaderSink delegate) {
        this.delegate = delegate;
    }
}
