/*
 * Holds one replaceable presenter reference; callers submit screen commands through it, either
 * queued behind pending ones or at once.
 */
package unnamed;

/**
 * Holds a screen's presenter, to which commands are submitted.
 */
public final class ScreenHolder {
    public interface Presenter {
        /** now: carry the command out at once rather than after the pending ones. */
        void submit(ScreenCommand command, boolean now);
    }

    public Presenter presenter;
}
