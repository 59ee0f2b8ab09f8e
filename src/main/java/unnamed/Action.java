/*
 * Runs one of several posted steps chosen by kind, casting target to the type that kind expects.
 * Any other kind throws, so a wrong kind fails when the step runs, not when it is built.
 */
package unnamed;

/**
 * A posted step; kind picks the role and what target is. 29: a screen shown over the others
 * (Observable2) fades in once laid out; 4: the chips game takes answers.
 */
public final class Action implements Runnable {
    public final Object target;
    public final byte kind;

    public Action(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29:
                ((Observable2) target).onViewReady();
                return;
            case 4:
                // A second after its chips were laid out (GlobalLayoutListener case 7), the chips
                // game takes answers.
                ((BaseFragment) ((GlobalLayoutListener) target).target).answerEnabled = true;
                return;
            default:
                throw new IllegalStateException("no action of kind " + kind);
        }
    }
}
