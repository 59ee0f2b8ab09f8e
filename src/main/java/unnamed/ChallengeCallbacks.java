/*
 * A view-less fragment that runs the daily challenge's start. onCreate checks that the challenge
 * is enabled and the course is supported, then starts the word download through a DailyChallenge
 * that reports back to this fragment. onSyncDone stops the running task and opens the game. Every
 * path ends in close, either directly or through showError, which closes the fragment on the UI
 * thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;

/**
 * The daily challenge's start on the main screen, a screen without a view that MainActivity adds
 * when the challenge is played. It has the month's words downloaded (its loading dialog shows
 * meanwhile) and the progress synced, then opens the day's game in a game session in challenge
 * mode (13); a failure shows as a message.
 */
public class ChallengeCallbacks extends ChallengeScreen {
    public static final String TAG = "daily_challenge";
    /**
     * Sent to the game as its gameTypeFlag extra.
     */
    public static final int CHALLENGE_MODE = 13;

    public DailyChallenge challenge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = requireContext();
        int courseId = AppPrefs.getCourseId(context);
        // Without the words of the course there is no challenge to download.
        if (!AppPrefs.isChallengeEnabled(context) || !AppPrefs.isCourseSupported(context, courseId)) {
            showError(getString(R.string.promo_code_result_unexpected_error_code));
            return;
        }
        // The dispatcher is given this fragment, so the download's outcome can reach it.
        challenge = new DailyChallenge(new EventDispatcher(this, (byte) 0), (byte) 19);
        challenge.downloadChallengeWords(context, courseId);
    }

    /**
     * After the message, the start is over.
     */
    @Override
    public void showError(String message) {
        super.showError(message);
        // The close is posted through the activity to the UI thread. When activity is not an
        // Activity, nothing here closes the fragment.
        if (activity instanceof android.app.Activity) {
            ((android.app.Activity) activity).runOnUiThread(this::close);
        }
    }

    public void close() {
        // A fragment that is no longer added, or a manager whose state is already saved, is left
        // alone, because committing after the state is saved throws.
        if (isAdded() && !getParentFragmentManager().isStateSaved()) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    /**
     * The sync of a month whose words are here is over: the game can open.
     */
    public void onSyncDone() {
        if (gcTask != null) {
            ((GcTask) gcTask).stop();
        }
        openChallenge();
    }

    /**
     * Opens the day's game when the day has a word, and leaves the main screen.
     */
    public void openChallenge() {
        Context context = getContext();
        // With no context, nothing opens, but the fragment still closes.
        if (context != null) {
            // A word id of 0 means the day has no word. The error path closes through showError,
            // so the return skips the second close below.
            if (DailyChallenge.getChallengeWordId(context) != 0) {
                Intent intent = new Intent(context, wpActivity.class);
                intent.putExtra("gameTypeFlag", CHALLENGE_MODE);
                startActivity(intent);
            } else {
                showError(getString(R.string.promo_code_result_unexpected_error_code));
                return;
            }
        }
        close();
    }
}
