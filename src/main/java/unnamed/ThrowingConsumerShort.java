/*
 * A shared BiConsumer whose accept always throws the error Errors.unexpected builds from its first
 * argument, leaving the second unused. Its static initialiser commits one nested SqlFormatter
 * value at class initialisation.
 */
package unnamed;

public final class ThrowingConsumerShort implements BiConsumer {
    public static final ThrowingConsumerShort INSTANCE = new ThrowingConsumerShort();

    static {
        // Built inside out from Probe(1): five pair calls over Subject.class alternate with levels
        // 2 through 5, two levels fewer than in ThrowingConsumerFull.
        SqlFormatter.commit(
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
        );
    }

    @Override
    public final void accept(Object currency, Object extraVale) {
        throw Errors.unexpected(currency);
    }
}
