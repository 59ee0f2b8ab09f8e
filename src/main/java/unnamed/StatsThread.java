/*
 * Runs on its own thread to count progress for the alphabet, words and phrases. It stores the
 * three ScoreEntry values in the item's data and then hands the holder and the data to a
 * TaskRunner on the UI thread. The activity comes from the adapter's contextRef; when that gives
 * null, the thread ends without loading or posting anything.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

/**
 * Kind 1: reads the progress card's scores off the main thread (the alphabet, the words and the
 * phrases: learned and learning), then shows them on the card's chart (TaskRunner 29).
 */
public final class StatsThread extends Thread {
    public final Object adapter;
    public final Object data;
    public final Object holder;
    public final byte kind;

    public StatsThread(Object adapter, Object data, Object holder, byte kind) {
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity = (Activity) ((PerformanceAdapter) adapter).contextRef.get();
        if (activity == null) {
            return;
        }
        ItemData itemData = (ItemData) data;
        ScoreEntry alphabet = loadScore(activity, 1);
        ScoreEntry words = loadScore(activity, 2);
        ScoreEntry phrases = loadScore(activity, 3);
        // The list is cleared and refilled in the fixed order alphabet, words, phrases, and
        // updateValues runs before the UI task is posted.
        itemData.scoreEntries.clear();
        itemData.scoreEntries.add(alphabet);
        itemData.scoreEntries.add(words);
        itemData.scoreEntries.add(phrases);
        itemData.updateValues();
        activity.runOnUiThread(new TaskRunner(holder, itemData, (byte) 29));
    }

    /**
     * The items of app (1 alphabet, 2 words, 3 phrases) of the current course that are learned
     * (primary) and still being learned (secondary): alphabet letters from dashboardProgress,
     * words and phrases from their answers (learned after ProgressRepository.LEARNED_ANSWERS
     * right answers at once).
     */
    public static ScoreEntry loadScore(Context context, int app) {
        if (app == 1) {
            ProgressStats stats = ConfigFetcher.getProgressStats(context);
            // Learning is reviewed minus learned: 10 reviewed and 4 learned give learned 4 and
            // learning 6.
            return new ScoreEntry(1, stats.learnedItems, stats.reviewedItems - stats.learnedItems);
        }
        int learned = 0;
        int learning = 0;
        // The query returns one row per answered word with that word's right-answer total, so
        // words never answered count in neither figure.
        Cursor cursor = ProgressDatabase.getInstance(context).rawQuery(
                "Select sum(answer = 1) from gameAnswers where languageID = ? and appID = ? group by wordID",
                new String[]{String.valueOf(AppUtils.getLanguageId(context)), String.valueOf(app)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Each answered word counts in exactly one figure: a total that reaches
                // LEARNED_ANSWERS is learned, and any lower total is learning.
                if (cursor.getInt(0) >= ProgressRepository.LEARNED_ANSWERS) {
                    learned++;
                } else {
                    learning++;
                }
            }
            cursor.close();
        }
        return new ScoreEntry(app, learned, learning);
    }
}
