/*
 * Keeps the stored flower count in step with the cloud snapshot, adding the locally earned flowers
 * that are not yet uploaded.
 */
package unnamed;

import android.content.Context;

/**
 * The user's flowers in the cloud (ea, "fl"): the flowers shown are those and the ones earned
 * here not yet uploaded. The first value is always taken (reported false), later ones when they
 * change.
 */
public final class AdStateListener implements SnapshotListener {
    public final Context context;
    public boolean reported;
    public long lastValue;

    public AdStateListener(Context context, boolean reported) {
        this.context = context;
        this.reported = reported;
    }

    @Override
    public final void onDataChange(RemoteSnapshot snapshot) {
        Object flowers = snapshot.child("fl").getValue();
        // A missing or non-numeric "fl" child is ignored.
        if (!(flowers instanceof Number) || !AppPrefs.isContextValid(context)) {
            return;
        }
        long value = ((Number) flowers).longValue();
        // If the constructor is given reported true, lastValue is still 0, so a first cloud value
        // of 0 is skipped.
        if (reported && value == lastValue) {
            return;
        }
        reported = true;
        lastValue = value;
        // Example: cloud 120 and temp 5 store 125; a negative temp counts as 0, which stores 120.
        AppPreferences.setFlowers(context, (int) value + Math.max(0, AppPreferences.getFlowersTemp(context)));
    }
}
