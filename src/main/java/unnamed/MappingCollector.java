/*
 * Collector with two modes, chosen by which constructor ran. Without matched, it maps every value
 * before emitting. With matched, it emits values unchanged but drops a leading run.
 */
package unnamed;

/**
 * Takes a flow's values, maps each with function and hands the result on to target (Kotlin's
 * Flow.map collector); kind 4 as TaggedHolder.collect builds it.
 */
public final class MappingCollector implements ActionStep {
    public final ActionStep target;
    public final MapFunction function;
    public final byte kind;

    public MappingCollector(ActionStep target, MapFunction function, byte kind) {
        this.target = target;
        this.function = function;
        this.kind = kind;
    }

    // Kotlin's dropWhile collector (TaggedPayload's flow): values are dropped while function
    // answers true; from the first that it doesn't, each value is handed on (matched).
    public FlagRef matched;

    public MappingCollector(FlagRef matched, ActionStep target, MapFunction predicate) {
        this(target, predicate, (byte) 0);
        this.matched = matched;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        if (matched != null) {
            // Example: with predicate x < 3 over 1, 4, 2, the 1 is dropped, 4 sets matched and is
            // emitted, and 2 is then emitted unchecked. A null or non-Boolean answer counts as
            // false.
            if (!matched.element && Boolean.TRUE.equals(function.apply(value))) {
                return UnitValue.INSTANCE;
            }
            // matched is a FlagRef passed in from outside, so once it is set, dropping stops for
            // every collector sharing it.
            matched.element = true;
            return target.emit(value, continuation);
        }
        return target.emit(function.apply(value), continuation);
    }
}
