/*
 * A shared BiConsumer whose accept never completes normally: it throws the error that
 * Errors.unexpected builds from its first argument and ignores the second. Its static initialiser
 * runs once, at class initialisation, and commits one nested SqlFormatter value.
 */
package unnamed;

public final class ThrowingConsumerFull implements BiConsumer {
    /**
     * Single shared instance; the class keeps no state, so one object serves every caller.
     */
    public static final ThrowingConsumerFull INSTANCE = new ThrowingConsumerFull();

    @Override
    public final void accept(Object currency, Object extraVale) {
        throw Errors.unexpected(currency);
    }

    static {
        // The argument is built inside out: Probe(1) is paired with Subject.class, wrapped in
        // level 2, paired again, and so on up to level 7. That makes seven pair calls and six
        // level calls, two levels deeper than in ThrowingConsumerShort, which stops at level 5.
        SqlFormatter.commit(
                SqlFormatter.pair(Subject.class,
                        SqlFormatter.level(7,
                                SqlFormatter.pair(Subject.class,
                                        SqlFormatter.level(6,
                                                SqlFormatter.pair(Subject.class,
                                                        SqlFormatter.level(5,
                                                                SqlFormatter.pair(Subject.class,
                                                                        SqlFormatter.level(4,
                                                                                SqlFormatter.pair(Subject.class,
                                                                                        SqlFormatter.level(3,
                                                                                                SqlFormatter.pair(Subject.class,
                                                                                                        SqlFormatter.level(2,
                                                                                                                SqlFormatter.pair(Subject.class, new Probe(1))
                                                                                                        )
                                                                                                )
                                                                                        )
                                                                                )
                                                                        )
                                                                )
                                                        )
                                                )
                                        )
                                )
                        )
                )
        );
    }
}
