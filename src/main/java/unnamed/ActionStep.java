/*
 * A single-method collector: emit takes one value and the caller's continuation.
 */
package unnamed;

/**
 * Takes the values a flow emits (Kotlin's FlowCollector): emit gives COROUTINE_SUSPENDED while
 * the taking goes on later.
 */
public interface ActionStep {
    Object emit(Object value, Continuation continuation);
}
