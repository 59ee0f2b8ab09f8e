/*
 * Singleton two-argument consumer whose accept always throws the error Errors.toError builds from
 * the first argument, ignoring the second. Its static initializer also builds a nested
 * SqlFormatter spec over ProtoMessage when the class loads.
 */
package unnamed;

public final class ThrowingConsumer implements BiConsumer {

    public static final ThrowingConsumer INSTANCE;

    static {
        INSTANCE = new ThrowingConsumer();
        Class<ProtoMessage> cl = ProtoMessage.class;
        Class<ProtoMessage> cl2 = ProtoMessage.class;

        SqlFormatter.finish(SqlFormatter.ofClass(ProtoMessage.class,
                SqlFormatter.nest(3, SqlFormatter.ofClass(cl2,
                        SqlFormatter.nest(2, SqlFormatter.ofClass(cl, new TypeSpec(1)))))));
    }

    @Override
    public final void accept(Object first, Object second) {
        onError(first, second);
    }

    public final void onError(Object first, Object second) {
        throw Errors.toError(first);
    }
}
