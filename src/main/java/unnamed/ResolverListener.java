/*
 * Each resolution ends in one of the two calls; ResolverTask picks which one by its kind code.
 */
package unnamed;

/**
 * Told what resolving a name gave, or why it failed.
 */
public interface ResolverListener {
    void onResult(ResolutionResult result);

    void onError(CallStatus error);
}
