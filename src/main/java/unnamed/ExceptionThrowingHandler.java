/*
 * Turns the first argument of a two-argument callback into an unchecked error; the second argument
 * is ignored. Loading the class registers a formatter for Marker with level 2 as a side effect.
 */
package unnamed;

public final class ExceptionThrowingHandler implements BiConsumer {

    public static final ExceptionThrowingHandler INSTANCE = new ExceptionThrowingHandler();

    @Override
    public final void accept(Object thisObj, Object other) {
        // Never returns normally.
        throwError(thisObj, other);
    }

    public final void throwError(Object thisObj, Object other) {
        throw Errors.wrap(thisObj);
    }

    static {
        Class<Marker> cls = Marker.class;
        SqlFormatter.register(SqlFormatter.ofType(Marker.class, SqlFormatter.withLevel(2, SqlFormatter.ofType(cls, new Options(1)))));
    }

}
