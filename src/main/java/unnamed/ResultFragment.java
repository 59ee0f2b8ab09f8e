/*
 * Fills the result layout from its arguments and formats the progress to one decimal place in the
 * default locale. Continue hands a GameEvent of 117 to the default EventBus's f. Inside a
 * wpActivity, a restart button is made visible and its clicks go to an OnboardingDispatcher of
 * kind 0 through a PressFadeTouchListener. close takes the fragment out through its parent
 * fragment manager.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;

import java.util.Locale;

/**
 * Game 117, a session's result: its score (the progress of its games added up), its right and
 * wrong answers and what it earned. Continue asks the session for what follows (its post-game
 * screens); in a words session Play again restarts its game.
 */
public class ResultFragment extends BaseFragment2 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.abc_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments fall back to an empty Bundle, so every number reads as 0 instead of
        // crashing. A gameProgress of 7.26, for example, shows as 7.3, or as 7,3 in a locale that
        // uses a decimal comma.
        Bundle data = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.abc_result_progress)).setText(getString(R.string.abc_result_progress,
                String.format(Locale.getDefault(), "%.1f", data.getFloat("gameProgress"))));
        ((TextView) view.findViewById(R.id.abc_result_answers)).setText(getString(R.string.abc_result_answers,
                data.getInt("correctAnswers"), data.getInt("wrongAnswers")));
        ((TextView) view.findViewById(R.id.abc_result_rewards)).setText(getString(R.string.abc_result_rewards,
                data.getInt("localFlowers"), data.getInt("localBees")));
        view.findViewById(R.id.abc_continue).setOnClickListener(v -> EventBus.getDefault().f(new GameEvent(117)));
        // a words session plays its game again (OnboardingDispatcher's restart)
        if (getActivity() instanceof wpActivity) {
            // Outside a wpActivity the restart button keeps its layout visibility and gets no
            // listener.
            View restart = view.findViewById(R.id.abc_restart);
            restart.setVisibility(View.VISIBLE);
            new PressFadeTouchListener(restart, true).setOnClickListener(new OnboardingDispatcher(this, (byte) 0));
        }
    }

    /**
     * The result screen goes from its host.
     */
    public void close() {
        // A fragment that is not added has no parent manager, and getParentFragmentManager would
        // throw, so close does nothing then.
        if (isAdded()) {
            FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(getParentFragmentManager());
            transaction.i(this);
            transaction.e(true);
        }
    }
}
