/*
 * Runs one database query on its own thread, then posts the result to the main looper. There, the
 * callback of the session's ChallengeHolder receives either the word ids or null. The list and the
 * session are only read on the main thread after the post.
 */
package unnamed;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.norvotix.activities.MainActivity;

import java.util.ArrayList;

/**
 * Kind 2: gathers the words of a find-pairs session away from the main thread (the words the user
 * knows in the course, the latest learned first) and tells the session's callback on the main
 * thread; too few words for pairs give null.
 */
public final class ChallengeSyncThread extends Thread {
    // the words of one session, and the fewest that make pairs
    public static final int WORDS = 6;
    /**
     * Below two words no pair can be formed, so the session gets null instead of a list.
     */
    public static final int MIN_WORDS = 2;

    public final ChallengeSession session;
    public final MainActivity activity;
    public final byte kind;

    public ChallengeSyncThread(ChallengeSession session, MainActivity activity, byte kind) {
        this.session = session;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        ArrayList<Integer> words = new ArrayList<>();
        // The language id and the WORDS limit are bound as string arguments. At most 6 ids come
        // back, the most recently learned first.
        Cursor cursor = DatabaseOpener.open(activity).rawQuery(
                "Select p_WP_ID from progressWords where languageID = ? and isKnow = 1 order by learnedDay desc limit ?",
                new String[]{String.valueOf(AppUtils.getLanguageId(activity)), String.valueOf(WORDS)});
        // A null cursor leaves the list empty, which ends in a null result.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                words.add(cursor.getInt(0));
            }
            cursor.close();
        }
        // For example, 1 known word gives null, while 2 to 6 words give the list itself.
        ArrayList<Integer> result = words.size() >= MIN_WORDS ? words : null;
        // The callback runs on the main thread, so it may touch views.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The holder and its callback are read when the posted task runs. If either was
            // cleared in the meantime, no one is told.
            ChallengeHolder holder = (ChallengeHolder) session.challengeHolder;
            if (holder != null && holder.callback != null) {
                ((OnChallengeResult) holder.callback).onResult(result);
            }
        });
    }
}
