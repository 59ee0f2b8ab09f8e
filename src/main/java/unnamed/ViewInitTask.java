/*
 * Runs one posted view step chosen by kind, casting target and value to the types that kind
 * expects.
 */
package unnamed;

/**
 * A posted step of a view; kind picks the role. 21: a slot request goes on with its view shown
 * again. 28: the onboarding panel's input (cleared before) gets its hint text back and the hint
 * is scheduled again.
 */
public final class ViewInitTask implements Runnable {
    public final Object target;
    public final Object value;
    public final byte kind;

    public ViewInitTask(Object target, Object value, byte kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // Shows the container held by the target, then clears the request's slot pair.
            case 21:
                ((ContainerView) ((QuirkHolder) target).value).show();
                ((SlotRequest) value).slotPair = null;
                return;
            case 28: {
                TaggedDelegate delegate = (TaggedDelegate) target;
                OnboardingFragment fragment = (OnboardingFragment) delegate.target;
                // A missing input field skips the hint text, but the onboarding hint is still
                // scheduled.
                if (fragment.inputField != null) {
                    fragment.inputField.setHint((String) value);
                }
                delegate.showOnboardingHint();
                return;
            }
            default:
                // Any kind other than 21 or 28 throws, and the message names the kind.
                throw new IllegalStateException("no task of kind " + kind);
        }
    }
}
