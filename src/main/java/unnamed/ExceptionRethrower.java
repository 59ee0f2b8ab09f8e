/*
 * Pair consumer whose accept ignores its second argument and throws the first, converted by
 * Errors.asError, so no call returns normally. Loading the class also registers one nested
 * descriptor with Descriptors.
 */
package unnamed;

public final class ExceptionRethrower implements PairConsumer {
    public static final ExceptionRethrower INSTANCE = new ExceptionRethrower();

    static {
        Class<FieldTag> tagOne = FieldTag.class;
        Class<FieldTag> tagTwo = FieldTag.class;
        Class<FieldTag> tagThree = FieldTag.class;
        Class<FieldTag> tagFour = FieldTag.class;
        Class<FieldTag> tagFive = FieldTag.class;
        // Runs once at class initialization and nests FieldTag annotations with tags 6 down to 2
        // around an innermost TagValue of 1 before registering the result.
        Descriptors.register(Descriptors.annotate(FieldTag.class,
                Descriptors.withTag(6,
                Descriptors.annotate(tagFive, Descriptors.withTag(5, Descriptors.annotate(tagFour, Descriptors.withTag(4, Descriptors.annotate(tagThree, Descriptors.withTag(3, Descriptors.annotate(tagTwo, Descriptors.withTag(2, Descriptors.annotate(tagOne, new TagValue(1)))))))))))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        handle(obj, obj2);
    }

    public final void handle(Object obj, Object obj2) {
        throw Errors.asError(obj);
    }
}
