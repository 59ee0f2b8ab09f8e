/*
 * Runs when the reverse-trial request finishes, whatever its outcome. It first swaps the progress
 * view back for the content. Then, if the fragment still has an activity, it records a success in
 * the languages preferences and tells the onboarding dispatcher to hide step 26.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 0: the server answered the reverse-trial request of TrialAwardFragment: its content shows
 * again; a trial given is remembered, and the flow goes past the step (26).
 */
public final class TrialAwardCompleteListener implements OnCompleteListener {
    public final TrialAwardFragment fragment;
    public final byte kind;

    public TrialAwardCompleteListener(TrialAwardFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // The views are restored before the activity check, so the spinner goes away even when the
        // rest is skipped.
        if (fragment.progressView != null) {
            fragment.progressView.setVisibility(View.INVISIBLE);
        }
        if (fragment.contentView != null) {
            fragment.contentView.setVisibility(View.VISIBLE);
        }
        // A detached fragment has no activity to reach the preferences with, so nothing is saved
        // and the step stays.
        if (fragment.getActivity() == null) {
            return;
        }
        if (task.isSuccessful()) {
            AppPreferences.getLanguagesPreferences(fragment.getActivity()).edit().putBoolean("pref_reverse_trial_awarded", true).apply();
        }
        // A failed request also reaches here, so the flow moves past the step whether or not the
        // trial was awarded.
        OnboardingDispatcher dispatcher = fragment.dispatcher;
        if (dispatcher != null) {
            dispatcher.hideStep(26);
        }
    }
}
