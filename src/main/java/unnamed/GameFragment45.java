/*
 * Rating screen that records, as soon as its view exists, that the rating request has been shown.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.norvotix.indonesian.R;

/**
 * Post-game screen 45: asks for a rating of the app, once (its showing is remembered).
 */
public class GameFragment45 extends AppFragment {
    @Override
    public int getTitleRes() {
        return R.string.abc_post_game_45;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The mark is written on every view creation, restores included, and the host activity has
        // to be a BaseActivity for this cast to succeed.
        AppPreferences.markRatingAskShown((BaseActivity) getActivity());
    }
}
