/*
 * getInputType names the stream class that asStream turns bytes into.
 */
package unnamed;

/**
 * Gives bytes as the kind of stream it names.
 */
public interface StreamSource {
    Class getInputType();

    Object asStream(byte[] bytes);
}
