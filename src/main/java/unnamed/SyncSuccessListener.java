/*
 * Applies the result of a completed task to local data, with mode, payload and key fixed by
 * whichever constructor ran. onSuccess switches on mode and casts both payload and the result to
 * the types that mode expects. Mode 2 hands off to storeChallengeProgress, which writes database
 * rows and a preference and may then notify the challenge's listener.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

/**
 * Success callback whose behaviour is fixed by the constructor used: mode 0 feeds fetched records
 * to a ContextHolder, mode 1 marks a year row as synced, mode 2 stores a user's daily challenge
 * progress fetched from the cloud.
 */
public final class SyncSuccessListener implements OnSuccessListener {
    public final byte mode;
    /**
     * A ContextHolder in mode 0, a Context in mode 1 and a DailyChallenge in mode 2; key is used
     * by every mode.
     */
    public final Object payload;
    public final int key;

    public SyncSuccessListener(Dictionary dictionary, int key, Context context) {
        this.mode = (byte) 1;
        this.key = key;
        this.payload = context;
    }

    public SyncSuccessListener(ContextHolder holder, int key) {
        this.mode = (byte) 0;
        this.payload = holder;
        this.key = key;
    }

    // Mode 2: the daily challenge's progress documents of a user, key being the course.
    public Context context;
    public String userId;
    public boolean localChangesFound;

    public SyncSuccessListener(DailyChallenge challenge, Context context, int key, String userId, boolean localChangesFound) {
        this.mode = (byte) 2;
        this.payload = challenge;
        this.key = key;
        this.context = context;
        this.userId = userId;
        this.localChangesFound = localChangesFound;
    }

    @Override
    public final void onSuccess(Object obj) {
        byte mode = this.mode;
        Object payload = this.payload;
        int key = this.key;
        switch (mode) {
            case 0:
                ContextHolder holder = (ContextHolder) payload;
                FetchResult result = (FetchResult) obj;
                SwipeRefreshListener listener = holder.refreshListener;
                ArrayList records = result.getItems();
                records.size();
                // Each record goes to handleRecord with the last flag true only for the final one,
                // so three records give false, false, true.
                if (!records.isEmpty()) {
                    for (int i = 0; i < records.size(); i++) {
                        holder.handleRecord(key, null, (RemoteRecord) records.get(i), i == records.size() - 1);
                    }
                } else {
                    // An empty result reports state 1 unless the key is already completed, and
                    // finishSync runs either way.
                    if (!SwipeRefreshListener.isCompleted((Context) holder.contextRef.get(), key)) {
                        listener.onStateChanged(1);
                    }
                    holder.finishSync();
                }
                break;
            case 2:
                storeChallengeProgress((FetchResult) obj);
                break;
            default:
                // Mode 1 sets sync to 1 on the yearDuration row whose year is key; a null context
                // skips the write.
                Context context = (Context) payload;
                if (context != null) {
                    BaseDatabaseHelper database = DatabaseHelper.getInstance(context);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("sync", (Integer) 1);
                    database.update("yearDuration", contentValues, "year=?", new String[]{String.valueOf(key)});
                }
                break;
        }
    }

    /**
     * Mode 2: each fetched document, newer than the last sync, replaces the user's progress row
     * of the course (only the fields it holds), which then counts as synced; its change time is
     * kept for the next sync. When the month's words are here, the challenge then goes on.
     */
    public final void storeChallengeProgress(FetchResult result) {
        DatabaseHelper database = DatabaseHelper.getInstance(context);
        for (Object item : result.getItems()) {
            RemoteRecord record = (RemoteRecord) item;
            ContentValues values = new ContentValues();
            // putInt skips absent or non-numeric fields, so an update leaves those columns as they
            // were.
            putInt(values, "lastDay", record.get("l_day"));
            putInt(values, "lastWordID", record.get("l_word"));
            putInt(values, "played", record.get("played"));
            putInt(values, "guessed", record.get("guessed"));
            putInt(values, "inRow", record.get("row"));
            Object stats = record.get("stats");
            if (stats instanceof java.util.List) {
                java.util.List tries = (java.util.List) stats;
                // stats fills try1 to try6 from its first six entries: a list of eight writes six
                // columns, and a list of two writes two.
                for (int i = 0; i < tries.size() && i < 6; i++) {
                    putInt(values, "try" + (i + 1), tries.get(i));
                }
            }
            Object lastTries = record.get("l_tries");
            if (lastTries instanceof java.util.List) {
                values.put("lastTries", DailyChallenge.joinTries((java.util.List) lastTries));
            }
            values.put("sync", 1);
            // An existing row for this user and course is updated; otherwise the user and course
            // ids are added and a new row is inserted.
            if (DailyChallenge.loadProgress(key, context, userId) != null) {
                database.updateProgress(values, new String[]{userId, String.valueOf(key)});
            } else {
                values.put("userID", userId);
                values.put("courseID", key);
                database.insertProgress(values);
            }
            Object changed = record.get("last_change");
            if (changed instanceof TimePoint) {
                AppPreferences.setChallengeLastChanges(key, ((TimePoint) changed).millis, context);
            }
        }
        // The listener is told only when localChangesFound was set, and the dispatcher or its
        // target may be missing.
        if (localChangesFound) {
            EventDispatcher dispatcher = (EventDispatcher) ((DailyChallenge) payload).payload;
            if (dispatcher != null) {
                ChallengeCallbacks listener = (ChallengeCallbacks) dispatcher.target;
                if (listener != null) {
                    listener.onSyncDone();
                }
            }
        }
    }

    /**
     * Non-Number values, null included, are skipped; numbers are truncated to int, so 3.7 is
     * stored as 3.
     */
    public static void putInt(ContentValues values, String column, Object value) {
        if (value instanceof Number) {
            values.put(column, ((Number) value).intValue());
        }
    }
}
