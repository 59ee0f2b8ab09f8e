/*
 * Stateless shared codec that reads and writes plain strings through the JSON decoder and encoder,
 * described by a primitive STRING descriptor.
 */
package unnamed;

public final class StringSerializer implements Codec {

    public static final StringSerializer INSTANCE = new StringSerializer();

    public static final PrimitiveDescriptor STRING_DESCRIPTOR = new PrimitiveDescriptor("kotlin.String", PrimitiveKind.STRING);

    @Override
    public Object read(JsonDecoder jsonDecoder) {
        return jsonDecoder.readString();
    }

    @Override
    public void write(JsonEncoder jsonEncoder, Object obj) {
        String value = (String) obj;
        // Dereferences the value so a null fails with NullPointerException before anything is
        // encoded.
        value.getClass();
        jsonEncoder.encodeString(value);
    }

    @Override
    public final Descriptor getDescriptor() {
        return STRING_DESCRIPTOR;
    }

}
