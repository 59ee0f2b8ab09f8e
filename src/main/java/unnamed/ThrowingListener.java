/*
 * Singleton PairConsumer whose accept always throws the error built by Errors.unsupported from its
 * first argument; loading the class also builds a SqlFormatter type spec over ProtoMessage.
 */
package unnamed;

public final class ThrowingListener implements PairConsumer {
    public static final ThrowingListener INSTANCE = new ThrowingListener();

    static {
        Class<ProtoMessage> class2 = ProtoMessage.class;
        Class<ProtoMessage> class3 = ProtoMessage.class;
        SqlFormatter.build(SqlFormatter.withType(ProtoMessage.class, SqlFormatter.withIndex(3, SqlFormatter.withType(class3, SqlFormatter.withIndex(2, SqlFormatter.withType(class2, new TypeSpec( 1)))))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Errors.unsupported(obj);
    }
}
