/*
 * Runs one step of a two-step hint animation on a HintHolder's input field: kind 0 clears and
 * hides the field, fits the text as a hint and fades the field in, then queues kind 1, which hands
 * the fitted hint to a HintSetter.
 */
package unnamed;

import com.norvotix.indonesian.R;

public final class HintAnimator implements Runnable {
    public final HintHolder owner;
    public final String text;
    public final byte kind;

    public HintAnimator(HintHolder owner, String text, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        HintHolder owner = this.owner;
        String text = this.text;
        switch (this.kind) {
            case 0:
                owner.input.setAlpha(0.0F);
                owner.input.setText("");
                // The available width is the container's measured width minus 50 dp.
                String hint = AppPrefs.fitHintText(owner.input, (owner.container.getMeasuredWidth() - AppPrefs.dpToPx(50.0F)), text);
                OnboardingDispatcher dispatcher = owner.dispatcher;
                if (dispatcher != null) {
                    dispatcher.scheduleHint(hint.toString(), false);
                }
                owner.input.setHint(hint);
                // Color 0 is fully transparent in ARGB, so the hint is not visible at this point.
                owner.input.setHintTextColor(0);
                if (owner.getActivity() != null) {
                    int alphaDelay = owner.getActivity().getResources().getInteger(R.integer.onboarding_alpha_delay);
                    int alphaAnimation = owner.getActivity().getResources().getInteger(R.integer.onboarding_alpha_animation);
                    // Without an activity the fade and the kind 1 step are skipped, leaving the
                    // field at alpha 0.
                    owner.input.animate().alpha(1.0F).setStartDelay(alphaDelay).setDuration(alphaAnimation).withEndAction(new HintAnimator(owner, hint, (byte) 1));
                }
                break;
            default:
                new HintSetter((byte) 5).apply(owner.input, text);
        }
    }
}
