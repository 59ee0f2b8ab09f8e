/*
 * After a successful cloud write, clears the pending free-hints reset flag, but only while the
 * context is still valid. A failed write never reaches onSuccess, so the reset stays due.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Kind 2: the free hints were reset in the cloud (bo/fh); the reset is no longer due.
 */
public final class BonusSuccessListener implements OnSuccessListener {
    public final Context context;
    public final byte kind;

    public BonusSuccessListener(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        if (AppPrefs.isContextValid(context)) {
            AppPreferences.setNeedResetFreeHints(context, false);
        }
    }
}
