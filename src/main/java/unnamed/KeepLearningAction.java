/*
 * Carries the RetentionHost it was made with, fixed for its lifetime.
 */
package unnamed;

/**
 * The learner's answer on the retention screen.
 */
public final class KeepLearningAction {
    public final RetentionHost host;

    public KeepLearningAction(RetentionHost host) {
        this.host = host;
    }
}
