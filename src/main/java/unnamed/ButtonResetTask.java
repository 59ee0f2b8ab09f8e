/*
 * Re-enables the check button of the ExerciseFragment reached through the TutorialLoader target;
 * when the fragment has no button, it does nothing.
 */
package unnamed;

/**
 * Kind 1: the exercise's check button (target the TutorialLoader of kind 9) can be pressed again.
 */
public final class ButtonResetTask implements Runnable {
    public final Object target;
    public final byte kind;

    public ButtonResetTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ExerciseFragment fragment = (ExerciseFragment) ((TutorialLoader) target).target;
        if (fragment.checkButton != null) {
            fragment.checkButton.setEnabled(true);
        }
    }
}
