/*
 * Onboarding screen that lists seven icon-and-text items in a RecyclerView and drives a shared
 * overlay with a title, hint text, progress and a next button. onStart runs its setup once per
 * fragment instance, logging the screen and configuring the overlay with animation. onBackPressed
 * resets the screen, configures the overlay again without animation and enables the button.
 * configureOverlay routes the overlay's next click back to this fragment through a FragmentAction.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class OnboardingWhyLearnFragment extends BaseFragment3 {
    /**
     * started keeps the logging and the animated overlay setup from repeating when the fragment
     * starts again.
     */
    public boolean started = false;
    public boolean readyToProceed = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_6, group, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!started) {
            started = true;
            if (getActivity() instanceof HostActivity) {
                HostActivity activity = (HostActivity) getActivity();
                activity.onScreenShown();
                activity.eventTracker.logEvent("onb_type3_why_learn_course", null);
                AnalyticsLogger.logEvent("screen_name", "screen_onb_type3_why_learn_course", FirebaseAnalytics.getInstance(activity), "screen_view");
            }
            configureOverlay(true);
            // On the first start the next button's enabled state follows readyToProceed, which
            // begins false.
            if (overlay != null) overlay.setButtonEnabled(readyToProceed);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        final View top = view.findViewById(R.id.top_line);
        final View bot = view.findViewById(R.id.bottom_line);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.on_boarding_screen_recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // icons are drawable resource ids
        ArrayList list = new ArrayList<>();
        list.add(new CheckableItem(2131231986, getString(R.string.n_on_s22)));
        list.add(new CheckableItem(2131231987, getString(R.string.n_on_s23)));
        list.add(new CheckableItem(2131231988, getString(R.string.n_on_s24)));
        list.add(new CheckableItem(2131231989, getString(R.string.n_on_s25)));
        list.add(new CheckableItem(2131231990, getString(R.string.n_on_s26)));
        list.add(new CheckableItem(2131231991, getString(R.string.n_on_s27)));
        list.add(new CheckableItem(2131231992, getString(R.string.n_on_s28)));

        MixedItemAdapter adapter = new MixedItemAdapter(getActivity(), list, (byte) 6);
        adapter.host = new FragmentHolder(this, (byte) 6);
        rv.setAdapter(adapter);
        // The scroll listener is given the top_line and bottom_line views found above.
        rv.addOnScrollListener(new EdgeLinesListener(top, bot, (byte) 5));
    }

    @Override
    public final void onBackPressed() {
        resetScreen();
        configureOverlay(false);
        if (overlay != null) overlay.setButtonEnabled(true);
    }

    public final String getLongestText() {
        ArrayList<String> list = new ArrayList<>();
        list.add(AppPrefs.formatText(getActivity(),
                getActivity().getString(R.string.n_on_s21)));
        list.add(getActivity().getString(R.string.n_on_s35));
        list.add(getActivity().getString(R.string.n_on_s29));
        list.add(getActivity().getString(R.string.n_on_s30));
        list.add(getActivity().getString(R.string.n_on_s31));
        list.add(getActivity().getString(R.string.n_on_s32));
        list.add(getActivity().getString(R.string.n_on_s33));
        list.add(getActivity().getString(R.string.n_on_s34));

        String logest = "";

        for (String text : list) {
            // Only a strictly longer text replaces the current pick, so on equal lengths the
            // earlier entry stays; the formatted title is first in the list.
            if (text.length() > logest.length()) {
                logest = text;
            }
        }
        return logest;
    }

    public final void configureOverlay(boolean animate) {
        // Without an overlay nothing is configured; onStart and onBackPressed also check for null
        // before enabling the button.
        if (overlay == null) return;
        overlay.setImageVisibility(1);
        overlay.resetImage();
        overlay.setProgressVisibility(1);
        float persent = 428.57144f;
        // Math.round turns 428.57144 into 429 before it reaches animateProgress.
        overlay.animateProgress(Math.round(persent));
        overlay.setViewVisibility(1);
        String title = AppPrefs.formatText(getActivity(),
                getString(R.string.n_on_s21));
        // The hint argument is the longest of the title and the onboarding texts gathered by
        // getLongestText.
        overlay.setTitleAndHint(title, getLongestText());
        // announceTitle runs only on the animated path, which is the first onStart.
        if (animate) announceTitle(title);

        overlay.setNextVisibility(1);
        overlay.setRootVisibility(1);
        overlay.setSkipVisibility(1);
        overlay.setTitle(getString(R.string.n_on_s6));
        ((OnboardingFragment) overlay.target).onNextClick = new FragmentAction(this, (byte) 9);
        overlay.animateHintIn(animate);
    }
}
