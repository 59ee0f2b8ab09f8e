/*
 * Declares two no-argument callbacks, onHide and onRefresh, that the step's panel implements.
 */
package unnamed;

/**
 * An onboarding step's panel: told to hide the step, or to lay the panel out again.
 */
public interface StepVisibilityListener {
    void onHide();

    void onRefresh();
}
