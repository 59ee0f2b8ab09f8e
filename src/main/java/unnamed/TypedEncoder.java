/*
 * Encoder chosen by kind: kind 1 writes a Map.Entry's key and value through EncoderContext under
 * EntryFields.KEY and VALUE, and every other kind throws EncodeFailure naming the value's class.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class TypedEncoder implements ObjectFieldEncoder {
    public final byte kind;

    public TypedEncoder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        switch (kind) {
            case 0 :
                // The message uses the runtime class's canonical name, e.g. "Couldn't find encoder
                // for type java.util.UUID". A null value throws NullPointerException instead.
                throw new EncodeFailure("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            case 1: {
                Map.Entry entry = (Map.Entry) value;
                EncoderContext encoderContext = (EncoderContext) context;
                encoderContext.add(EntryFields.KEY, entry.getKey());
                encoderContext.add(EntryFields.VALUE, entry.getValue());
                return;
            }
            default:
                throw new EncodeFailure("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
