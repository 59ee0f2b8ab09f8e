/*
 * No size is computed here: the default method asks the given schema to measure this message.
 */
package unnamed;

/**
 * A message that can be written in the wire format.
 */
public interface EncodableMessage {

    /**
     * The size of the message in bytes when written by schema.
     */
    default int getSerializedSize(MessageSchema schema) {
        return schema.getSerializedSize(this);
    }
}
