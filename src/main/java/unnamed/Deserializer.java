/*
 * Turns decoder input into one value, described by its options.
 */
package unnamed;

/**
 * Decodes a value of one type with a JSON decoder; its descriptor says what the value looks like.
 */
public interface Deserializer {
    Object deserialize(JsonDecoder decoder);

    DecodeOptions getDescriptor();
}
