/*
 * Passes each emitted value and its continuation straight to the target collector and returns the
 * target's result. The kind is stored, but emit behaves the same for every kind.
 */
package unnamed;

/**
 * Takes a flow's values and hands them on to another collector; kind 1 as they are.
 */
public final class ForwardingCollector implements ActionStep {
    public final ActionStep target;
    public final byte kind;

    public ForwardingCollector(ActionStep target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return target.emit(value, continuation);
    }
}
