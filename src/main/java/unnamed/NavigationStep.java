/*
 * Flow that can jump straight to a numbered step.
 */
package unnamed;

/**
 * A flow of steps that can go to one of them.
 */
public interface NavigationStep {
    void goToStep(int step);
}
