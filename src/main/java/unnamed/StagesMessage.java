/*
 * Message class with one repeated field, stages, holding StageMessage elements as field number 1.
 * A single default instance is created on class load and passed to d63.v. The m method answers
 * requests by ordinal, returning a flag, field info, new instances, builders, the default instance
 * or a lazily made parser. addAllStages appends to the list, first swapping an immutable one for a
 * mutable copy.
 */
package unnamed;

import java.util.ArrayList;

public final class StagesMessage extends d63 {
    public static final int STAGES_FIELD_NUMBER = 1;
    private static final StagesMessage DEFAULT_INSTANCE;
    private static volatile u85 PARSER;
    private at3 stages_ = fm5.e;

    static {
        StagesMessage defaultInstance = new StagesMessage();
        DEFAULT_INSTANCE = defaultInstance;
        d63.v(StagesMessage.class, defaultInstance);
    }

    public static StagesBuilder newBuilder() {
        return (StagesBuilder) DEFAULT_INSTANCE.l();
    }

    public static StagesMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final at3 getStages() {
        return this.stages_;
    }

    @Override
    public final Object m(int method) {
        // Ordinal 0 returns the byte 1, 2 lists the field name stages_ with element class
        // StageMessage, 3 a fresh message, 4 a builder over the default instance and 5 the default
        // instance itself. Ordinal 1 and unknown ordinals throw.
        switch (AnalyticsLogger.toOrdinal(method)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new as5(DEFAULT_INSTANCE, "", new Object[]{"stages_", StageMessage.class});
            case 3:
                return new StagesMessage();
            case 4:
                return new StagesBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and checked again inside the lock, so concurrent first calls
                // create a single parser.
                u85 parser = PARSER;
                if (parser == null) {
                    synchronized (StagesMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new b63(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    public final void addAllStages(ArrayList list) {
        at3 stages = this.stages_;
        // the list must be copied before it can be changed if it is immutable
        if (!((z5) stages).a) {
            stages = SqlFormatter.mutableCopy(stages, 2);
            // The copy replaces the field, so the elements added below land in the stored list.
            this.stages_ = stages;
        }

        AbstractCallWrapper.addAll(list, stages);
    }
}
