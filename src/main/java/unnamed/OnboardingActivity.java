/*
 * Host activity for onboarding. It sets its layout and, only on a fresh start, commits a
 * transaction with a new OnboardingFragment for onboardingContainer, tagged "onboarding_fragment".
 */
package unnamed;

import android.os.Bundle;

import com.norvotix.indonesian.R;

/**
 * The onboarding of a first run (SplashActivity opens it while no native language is saved): it
 * shows OnboardingFragment, and the main screen opens when that completes (completeOnboarding).
 */
public class OnboardingActivity extends HostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboarding_activity_layout);
        // After recreation the fragment manager restores the fragment it had, so a second one here
        // would be a duplicate.
        if (savedInstanceState == null) {
            FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(getSupportFragmentManager());
            transaction.f(R.id.onboardingContainer, new OnboardingFragment(), "onboarding_fragment", 1);
            transaction.e(false);
        }
    }
}
