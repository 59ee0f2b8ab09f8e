/*
 * A one-method callback; force is passed through to the implementer unchanged.
 */
package unnamed;

/**
 * Shows the onboarding panel's hint once its bubble faded in (EndActionListener kind 2).
 */
public interface HintRevealer {
    void revealHint(boolean force);
}
