package unnamed;

/**
 * The continuation a suspending call resumes (Kotlin's Continuation), under the name the flows
 * use.
 */
public interface CoroutineContinuation extends Continuation {
}
