/*
 * Gives a message's size in protobuf wire format and writes it through a writer.
 */
package unnamed;

/**
 * How a kind of message is written in the protobuf wire format: its size and its fields.
 */
public interface MessageSchema {
    int getSerializedSize(Object message);

    void writeTo(Object message, Object writer);
}
