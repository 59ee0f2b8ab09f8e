package unnamed;

/**
 * The continuation a suspending call resumes (Kotlin's Continuation).
 */
public interface CoroutineContinuation {
}
