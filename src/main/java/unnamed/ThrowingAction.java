/*
 * Shared pair consumer whose accept always throws the exception Errors.unsupported builds from the
 * first argument; the class's static initializer runs a SqlFormatter build once when the class
 * loads.
 */
package unnamed;

public final class ThrowingAction implements PairConsumer {
    public static final ThrowingAction INSTANCE = new ThrowingAction();

    static {
        Class<ClassDefs> innerType = ClassDefs.class;
        Class<ClassDefs> middleType = ClassDefs.class;
        Class<ClassDefs> outerType = ClassDefs.class;
        // Wraps TypeSpec(1) in ClassDefs levels at indices 2, 3 and 4, innermost first, then seals
        // the result.
        SqlFormatter.seal(
                SqlFormatter.ofType(
                        ClassDefs.class,
                        SqlFormatter.atIndex(
                                4, SqlFormatter.ofType(outerType, SqlFormatter.atIndex(3, SqlFormatter.ofType(middleType, SqlFormatter.atIndex(2, SqlFormatter.ofType(innerType, new TypeSpec(1)))))))
                )
        );
    }

    @Override
    public final void accept(Object first, Object second) {
        throw Errors.unsupported(first);
    }
}
