/*
 * The callback a game fragment uses to pass its result bundle to the session that runs it.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A game session that its games hand their results to (BaseFragment.showResult).
 */
public interface GameResultListener {
    void onGameResult(Fragment game, Bundle result);
}
