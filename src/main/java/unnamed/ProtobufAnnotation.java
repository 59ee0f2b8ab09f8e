/*
 * Runtime instance of the protobuf tag annotation. It holds a tag and always the default integer
 * encoding, and equality and hashing cover both members.
 */
package unnamed;

public final class ProtobufAnnotation implements ProtobufTag {
    public final byte tag;

    public ProtobufAnnotation(int tag) {
        // The tag is narrowed to a byte, so tags above 127 wrap; 200 is stored as -56.
        this.tag = (byte) tag;
    }

    @Override
    public final Class annotationType() {
        return ProtobufTag.class;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ProtobufTag) && this.tag == ((ProtobufTag) obj).tag() && IntegerEncoding.DEFAULT.equals(((ProtobufTag) obj).intEncoding()));
    }

    @Override
    public final int hashCode() {
        return (this.tag ^ 0xde0d66) + (IntegerEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final IntegerEncoding intEncoding() {
        return IntegerEncoding.DEFAULT;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + ((int) this.tag) + "intEncoding=" + IntegerEncoding.DEFAULT + ")";
    }
}
