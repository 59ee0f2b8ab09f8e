/*
 * Runs as an animation's end action and hands off by kind. Kinds 0 and 1 come from the first
 * constructor and tell the digit view to complete the holder's slot, passing the done callback
 * along. Kind 2 comes from the second constructor and reveals the hint with the stored flag.
 */
package unnamed;

import com.norvotix.fragments.streak.utils.AnimatedDigitView;

/**
 * Runs at the end of an animation; kind picks what ends. Kind 0: a new digit of the streak counter
 * has slid into its slot; kind 1: a digit with no successor has faded out. Either way the slot is
 * done and the counter's countdown hears of it.
 */
public final class EndActionListener implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object payload;
    public final Runnable callback;

    public EndActionListener(AnimatedDigitView digitView, DigitHolder holder, Runnable onDone, byte kind) {
        this.kind = kind;
        this.target = digitView;
        this.payload = holder;
        this.callback = onDone;
    }

    // Kind 2: the onboarding panel's hint bubble faded in (target the panel's dispatcher, flag
    // whether the hint is forced).
    public boolean flag;

    /**
     * This constructor leaves payload and callback null, and kind 2 never reads either of them.
     */
    public EndActionListener(byte kind, HintRevealer revealer, boolean flag) {
        this.kind = kind;
        this.target = revealer;
        this.payload = null;
        this.callback = null;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Any kind other than 0, 1 or 2 does nothing.
        switch (kind) {
            case 0:
            case 1:
                ((AnimatedDigitView) target).completeDigit((DigitHolder) payload, callback);
                break;
            case 2:
                ((HintRevealer) target).revealHint(flag);
                break;
        }
    }
}
