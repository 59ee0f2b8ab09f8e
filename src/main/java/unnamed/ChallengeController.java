/*
 * Implementers must handle both calls; apply receives the source of the change together with the
 * state to resume.
 */
package unnamed;

/**
 * What runs a challenge that a dialog paused: told when the dialog closes (DispatchTask3 kind 5's
 * reset), and given the challenge again once the favourite games are saved (kind 23).
 */
public interface ChallengeController {
    void onDialogClosed();

    void apply(Object source, ChallengeState state);
}
