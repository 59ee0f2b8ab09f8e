/*
 * Loads the statistics on a shared worker thread and posts them back through a main-thread
 * Handler. execute runs load for words (app 2) and then for phrases (app 3), with the same course,
 * offset and count. load pages through the words with the most right answers and sorts each into
 * one of four BatteryItem groups. entriesOf flattens the groups back into one list.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the learner's (profile) active words and phrases off the main thread: the ones answered
 * right most often, grouped by their battery (1 still learning, 2 to 4 learned, by level: 1-2,
 * 3-4, 5 and 0), and hands them to the listener on the main thread.
 */
public final class StatsLoader {
    /**
     * The executor is static, so every loader shares one thread and queued loads run one after
     * another in the order they were queued.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Context context;
    public final Profile profile;
    public LoaderCallback listener;

    public StatsLoader(Context context, Profile profile) {
        // Only the application context is kept, so a running load holds no activity.
        this.context = context.getApplicationContext();
        this.profile = profile;
    }

    public void setListener(LoaderCallback listener) {
        this.listener = listener;
    }

    /**
     * params: the course, the first item (offset) and how many items of each app.
     */
    public void execute(final Integer[] params) {
        // The Handler is created before the hop to the worker thread, and the result is posted
        // back to the main thread through it.
        final Handler main = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<BatteryItem> words = load(2, params[0], params[1], params[2]);
                final ArrayList<BatteryItem> phrases = load(3, params[0], params[1], params[2]);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read only when the result arrives on the main thread, so
                        // clearing it before then drops the result.
                        if (listener != null) {
                            listener.onStatsLoaded(words, phrases);
                        }
                    }
                });
            }
        });
    }

    public ArrayList<BatteryItem> load(int app, int courseId, int offset, int count) {
        ArrayList<BatteryItem> groups = new ArrayList<>();
        // All four groups always exist in order 1 to 4, even when empty, so the group of type t
        // sits at index t - 1.
        for (int type = 1; type <= 4; type++) {
            groups.add(new BatteryItem(type, "", new ArrayList<StatsItem>()));
        }
        WordRepository words = new WordRepository(context, app, AppPreferences.getLanguageId(context), courseId);
        ProgressRepository progress = new ProgressRepository(context);
        // Right answers are summed per word and sorted highest first, then limit and offset page
        // through them; courseId is bound to languageID.
        Cursor cursor = ProgressDatabase.getInstance(context).rawQuery(
                "Select wordID, sum(answer = 1) rightCount from gameAnswers where languageID = ? and appID = ? group by wordID order by rightCount desc limit ? offset ?",
                new String[]{String.valueOf(courseId), String.valueOf(app), String.valueOf(count), String.valueOf(offset)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                WordItem word = words.getWord(cursor.getInt(0));
                // Words the repository doesn't return are skipped, so a page can hold fewer than
                // count items.
                if (word == null) {
                    continue;
                }
                ProgressInfo info = progress.getProgress(word.id, app);
                // For example, progress 0.5 goes to group 1 whatever its level; at progress 1.0,
                // level 5 goes to group 4, level 2 to group 2 and level 3 to group 3.
                int type = info.progress < 1.0f ? 1 : info.level == 0 || info.level == 5 ? 4 : info.level <= 2 ? 2 : 3;
                groups.get(type - 1).entries.add(new StatsItem(word.id, app, word.text, word.meaning, cursor.getInt(1)));
            }
            cursor.close();
        }
        return groups;
    }

    /**
     * The entries of all the groups, in the groups' order.
     */
    public static ArrayList<StatsItem> entriesOf(ArrayList<BatteryItem> groups) {
        ArrayList<StatsItem> entries = new ArrayList<>();
        for (BatteryItem group : groups) {
            entries.addAll(group.entries);
        }
        return entries;
    }
}
