/*
 * Two-step hint animation for an onboarding fragment. Action 0 sets a hint fitted to the width in
 * a transparent colour and fades the field in, then chains a task with action 1 that animates the
 * hint text itself.
 */
package unnamed;

import android.widget.TextView;

import com.norvotix.indonesian.R;

public final class OnboardingHintTask implements Runnable {
    public final byte action;
    public final OnboardingFragment view;

    public OnboardingHintTask(OnboardingFragment fragment, byte b) {
        this.action = b;
        this.view = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                String string = this.view.getString(R.string.n_on_s36);
                // The hint controller is optional, and the text field is set up even without it.
                if (this.view.hintController != null) {
                    this.view.hintController.scheduleHint(string.toString(), true);
                }
                if (this.view.hintText != null) {
                    this.view.hintText.setText("");
                    // The width budget is the content view's measured width minus 50 dp, so the
                    // content view must already be measured.
                    this.view.hintText.setHint(AppPrefs.fitText(this.view.hintText, this.view.contentView.getMeasuredWidth() - AppPrefs.dpToPx(50.0f), string));
                    this.view.hintText.setLines(AppPrefs.countLines(this.view.hintText, this.view.contentView.getMeasuredWidth() - AppPrefs.dpToPx(50.0f), string));
                    // Colour 0 is fully transparent, so the hint itself stays invisible while the
                    // field fades in.
                    this.view.hintText.setHintTextColor(0);
                    this.view.hintText.animate().alpha(1.0f).setDuration(this.view.getResources().getInteger(R.integer.onboarding_alpha_animation)).withEndAction(new OnboardingHintTask(this.view, (byte) 1));
                    return;
                }
                return;
            // Expects the hint that action 0 set, which it animates as the field's text.
            default:
                TextView hintText = this.view.hintText;
                new TextAnimator((byte) 5).animateText(hintText, hintText.getHint().toString());
                return;
        }
    }
}
