package unnamed;

/**
 * A value with the state of its last apply.
 */
public class Settings {
    public Object value;
    public boolean applied;

    /**
     * Marks the value applied (TaggedRunnable kind 13 applies it from a posted step).
     */
    public void apply(boolean applied) {
        this.applied = applied;
    }
}
