/*
 * A consumer whose accept always throws the error ErrorFactory builds from the first argument.
 * Loading the class also registers nested SerializedKeyType handlers with indices 3, 2 and 1.
 */
package unnamed;

public final class ThrowingConsumer3 implements BiConsumer {
    public static final ThrowingConsumer3 INSTANCE = new ThrowingConsumer3();

    static {
        Registrations.register(Registrations.forClass(SerializedKeyType.class, Registrations.withIndex(3, Registrations.forClass(SerializedKeyType.class, Registrations.withIndex(2, Registrations.forClass(SerializedKeyType.class, new TypeHandler(1)))))));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ErrorFactory.forValue(first);
    }
}
