/*
 * A single collect call feeds values into an ActionStep and takes a continuation.
 */
package unnamed;

/**
 * A flow of values (Kotlin's Flow), collected into an ActionStep.
 */
public interface DataFlow {
    Object collect(ActionStep collector, CoroutineContinuation continuation);
}
