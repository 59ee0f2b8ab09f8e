/*
 * Shared PairConsumer whose accept ignores the context and throws whatever Errors builds from the
 * value. Loading the class also registers a type handler with SqlFormatter.
 */
package unnamed;

public final class ExceptionThrower implements PairConsumer {
    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    static {
        SqlFormatter.register(SqlFormatter.entry(RegisteredType.class, new TypeHandler(1)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw Errors.forObject(value);
    }

    /**
     * Throws the exception on unchanged, checked or not, without declaring it.
     */
    public static void raise(Exception exception) {
        // Making T a RuntimeException satisfies the compiler. The cast is erased at runtime, so a
        // checked exception passes through as it is.
        ExceptionThrower.<RuntimeException>sneakyThrow(exception);
    }

    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
