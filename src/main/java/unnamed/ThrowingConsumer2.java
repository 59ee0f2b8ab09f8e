/*
 * Callback whose accept always throws the exception ExceptionFactory builds from its first
 * argument. Loading the class registers a nested SqlFormatter message layout once.
 */
package unnamed;

public final class ThrowingConsumer2 implements BiValueConsumer {
    public static final ThrowingConsumer2 INSTANCE = new ThrowingConsumer2();

    static {
        SqlFormatter.register(SqlFormatter.message(ProtoMessage.class, SqlFormatter.field(5, SqlFormatter.message(ProtoMessage.class, SqlFormatter.field(4, SqlFormatter.message(ProtoMessage.class, new TypeSpec(3)))))));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.create(first);
    }
}
