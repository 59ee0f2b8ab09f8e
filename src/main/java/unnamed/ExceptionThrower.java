package unnamed;

public final class ExceptionThrower implements PairConsumer {
    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    static {
        // Runs once, when the class is initialised.
        SqlFormatter.register(SqlFormatter.entry(RegisteredType.class, new TypeHandler(1)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw Errors.forObject(value);
    }
}
