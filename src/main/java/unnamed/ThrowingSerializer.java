/*
 * Implements PairConsumer so that every accept throws the error that Errors.unsupported builds
 * from the first argument; the second argument is ignored. INSTANCE is a shared instance.
 */
package unnamed;

public final class ThrowingSerializer implements PairConsumer {
    public static final ThrowingSerializer INSTANCE = new ThrowingSerializer();

    static {
        // Builds the field descriptor chain; the result is not kept.
        SqlFormatter.build(SqlFormatter.withClass(ProtoMessage.class, SqlFormatter.withIndex(4, SqlFormatter.withClass(ProtoMessage.class, SqlFormatter.withIndex(3, SqlFormatter.withClass(ProtoMessage.class, SqlFormatter.withIndex(2, SqlFormatter.withClass(ProtoMessage.class, new TypeSpec(1)))))))));
    }

    @Override
    public final void accept(Object object, Object object2) {
        throwUnsupported(object, object2);
    }

    public final void throwUnsupported(Object object, Object object2) {
        throw Errors.unsupported(object);
    }
}
