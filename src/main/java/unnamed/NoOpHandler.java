/*
 * Shared BiConsumer whose accept never returns normally: it throws whatever Errors.fail builds
 * from the first argument and ignores the second. Loading the class also builds a field descriptor
 * chain with nested tags 1, 2 and 3.
 */
package unnamed;

public final class NoOpHandler implements BiConsumer {
    public static final NoOpHandler INSTANCE = new NoOpHandler();

    static {
        Class<FieldTag> tagClass = FieldTag.class;
        Class<FieldTag> tagClass2 = FieldTag.class;
        FieldDescriptors.build(FieldDescriptors.withProperty(FieldTag.class, FieldDescriptors.tagged(3, FieldDescriptors.withProperty(tagClass2, FieldDescriptors.tagged(2, FieldDescriptors.withProperty(tagClass, new FieldTagImpl(1)))))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        handle(obj, obj2);
    }

    public final void handle(Object obj, Object obj2) {
        throw Errors.fail(obj);
    }
}
