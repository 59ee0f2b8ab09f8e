/*
 * Singleton ObjectFieldEncoder whose a method always throws. It is created on class load, along
 * with a frozen chain of ProtoField annotations.
 */
package unnamed;

public final class ErrorThrower2 implements ObjectFieldEncoder {
    public static final ErrorThrower2 INSTANCE = new ErrorThrower2();

    static {
        Class<ProtoField> clazz = ProtoField.class;
        // The chain is built from the inside out: tag 1 first, then tags 2 to 6 each wrap the
        // previous result, and the outermost result is frozen.
        SqlFormatter.freeze(
                SqlFormatter.annotate(ProtoField.class, SqlFormatter.withTag(6,
                        SqlFormatter.annotate(clazz, SqlFormatter.withTag(5,
                                SqlFormatter.annotate(clazz, SqlFormatter.withTag(4,
                                        SqlFormatter.annotate(clazz, SqlFormatter.withTag(3,
                                                SqlFormatter.annotate(clazz, SqlFormatter.withTag(2,
                                                        SqlFormatter.annotate(clazz, new ProtoFieldTag(1)))))))))))));
    }

    @Override
    public final void a(Object key, Object value) {
        // The thrown exception is the one Errors.unsupported builds from the key.
        throw Errors.unsupported(key);
    }
}
