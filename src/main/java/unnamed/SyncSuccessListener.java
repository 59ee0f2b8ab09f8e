package unnamed;

import android.content.ContentValues;
import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

/**
 * Success callback whose behaviour is fixed by the constructor used: mode 0 feeds fetched records
 * to a ContextHolder, mode 1 marks a year row as synced.
 */
public final class SyncSuccessListener implements OnSuccessListener {
    public final byte mode;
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
                if (!records.isEmpty()) {
                    for (int i = 0; i < records.size(); i++) {
                        // Only the final record is passed true, so the holder can tell when the
                        // batch ends.
                        holder.handleRecord(key, null, (RemoteRecord) records.get(i), i == records.size() - 1);
                    }
                } else {
                    // On an empty result, state 1 is reported only when the key is not already
                    // completed. The sync is finished either way.
                    if (!SwipeRefreshListener.isCompleted((Context) holder.contextRef.get(), key)) {
                        listener.onStateChanged(1);
                    }
                    holder.finishSync();
                }
                break;
            default:
                Context context = (Context) payload;
                // A null context skips the update without error.
                if (context != null) {
                    BaseDatabaseHelper database = DatabaseHelper.getInstance(context);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("sync", (Integer) 1);
                    // The key is matched against the year column.
                    database.update("yearDuration", contentValues, "year=?", new String[]{String.valueOf(key)});
                }
                break;
        }
    }
}
