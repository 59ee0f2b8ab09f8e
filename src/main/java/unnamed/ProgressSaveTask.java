/*
 * Runs its work on AsyncTask's background thread. It gets the registry's context, then stores each
 * item on the word or the course path by the item's runtime type, counting the rows written. Back
 * on the main thread, onPostExecute hands the whole batch to the registry, which clears its task
 * and tells the listener. The parameters fill the fields read later, so execute must get all three
 * values.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Saves what a ProgressLoaderThread parsed: the per-word items into the user's progressWords
 * (app 2) or progressPhrases (app 3) rows of the course, or the course progress items into
 * totalProgress where the cloud's entry is not older than the stored one. The parameters are the
 * course, the app (0 for course progress) and the action type.
 */
public final class ProgressSaveTask extends AsyncTask<Integer, Void, Integer> {
    public final ProgressRegistry registry;
    public final ArrayList items;
    public int courseId;
    public int app;
    public int actionType;

    public ProgressSaveTask(ProgressRegistry registry, ArrayList items) {
        this.registry = registry;
        this.items = items;
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        // These fields are set here and read in onPostExecute, where AsyncTask makes them visible.
        courseId = params[0];
        app = params[1];
        actionType = params[2];
        // A registry with no context reference, or one whose context was collected, saves nothing.
        Context context = registry.contextRef != null ? (Context) registry.contextRef.get() : null;
        if (context == null) {
            return 0;
        }
        int saved = 0;
        for (Object item : items) {
            // Cancellation stops before the next item. A cancelled task gets onCancelled instead
            // of onPostExecute, so onSaved is not called.
            if (isCancelled()) {
                break;
            }
            // Anything that is not a WordProgress is cast to GameProgressItem.
            if (item instanceof WordProgress ? saveWord(context, (WordProgress) item) : saveCourse(context, (GameProgressItem) item)) {
                saved++;
            }
        }
        return saved;
    }

    public boolean saveWord(Context context, WordProgress word) {
        // A null connection means the user's database could not be opened, and the item is not
        // counted.
        SQLiteDatabase db = DatabaseOpener.open(context).open();
        if (db == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("p_WP_ID", word.wpId);
        // The course comes from the task's parameter, not from the item.
        values.put("languageID", courseId);
        values.put("gamesPlayedStatus", word.playedStatus);
        values.put("gamesBestAnswerStatus", word.bestAnswerStatus);
        values.put("gamesLastAnswerStatus", word.lastAnswerStatus);
        values.put("activityState", word.activityState);
        values.put("activityCycle", word.activityCycle);
        values.put("timestamp", word.changes);
        values.put("activityCorrectAnswerDate", word.correctAnswerDate);
        values.put("activityExpiration", word.expiration);
        values.put("isKnow", word.isKnow);
        values.put("knowEd", word.knowEd);
        values.put("learnedDay", word.learnedDay);
        values.put("edited", word.editTimestamp);
        // Replace on conflict swaps any row clashing with the table's unique key for the cloud's
        // values. App 2 writes progressWords; every other app writes progressPhrases.
        return db.insertWithOnConflict(app == 2 ? "progressWords" : "progressPhrases", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    public boolean saveCourse(Context context, GameProgressItem item) {
        SQLiteDatabase db = ProgressDatabase.getInstance(context).open();
        if (db == null) {
            return false;
        }
        Cursor cursor = db.rawQuery("Select ed from totalProgress where languageID = ? and appID = ?",
                new String[]{String.valueOf(item.languageId), String.valueOf(item.gameId)});
        try {
            // Only a strictly newer stored ed keeps the local row: with ed 500 stored, a cloud 400
            // is skipped, while 500 or more replaces it.
            if (cursor.moveToFirst() && cursor.getLong(0) > item.editTimestamp) {
                return false;
            }
        } finally {
            cursor.close();
        }
        ContentValues values = new ContentValues();
        // This path uses the item's own languageId and gameId, not the task's parameters.
        values.put("languageID", item.languageId);
        values.put("appID", item.gameId);
        values.put("progress", item.passRate);
        values.put("lastUpdate", item.lastUpdate);
        values.put("ed", item.editTimestamp);
        return db.insertWithOnConflict("totalProgress", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    @Override
    protected void onPostExecute(Integer saved) {
        // items is passed whole, so the listener's count is the batch size, not the rows saved.
        registry.onSaved(app, courseId, actionType, items);
    }
}
