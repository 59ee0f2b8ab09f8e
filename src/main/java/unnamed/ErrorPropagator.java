/*
 * Encoder that accepts nothing: encode throws whatever Errors.unexpected builds from its first
 * argument. Loading the class registers a chain of EncodedValue bindings with SchemaRegistry.
 */
package unnamed;

public final class ErrorPropagator implements Encoder {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final ErrorPropagator INSTANCE = new ErrorPropagator();

    static {
        // The bindings nest from position 7 inward to an IndexedCodec at position 1.
        SchemaRegistry.register(SchemaRegistry.bind(EncodedValue.class,
                SchemaRegistry.at(7,
                SchemaRegistry.bind(EncodedValue.class,
                SchemaRegistry.at(6,
                SchemaRegistry.bind(EncodedValue.class,
                SchemaRegistry.at(5,
                SchemaRegistry.bind(EncodedValue.class,
                SchemaRegistry.at(4,
                SchemaRegistry.bind(EncodedValue.class,
                SchemaRegistry.at(3,
                SchemaRegistry.bind(EncodedValue.class,
                SchemaRegistry.at(2,
                SchemaRegistry.bind(EncodedValue.class, new IndexedCodec(1)))))))))))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw Errors.unexpected(obj);
    }
}
