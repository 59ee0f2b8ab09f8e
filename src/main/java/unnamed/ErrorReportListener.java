/*
 * Marks a successful payment-failure report by storing the current time under "last_error_report"
 * in the app's preferences. A failed task, a context that is gone or missing preferences all
 * return without writing. The stored time then stays as it was, so the next report is not held
 * back.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 3: a payment failure report reached the server; its time is kept, so that the next
 * report waits a day.
 */
public final class ErrorReportListener implements OnCompleteListener {
    public final BillingManager manager;
    public final byte kind;

    public ErrorReportListener(BillingManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        Context context = manager.contextRef.get();
        if (!task.isSuccessful() || context == null) {
            return;
        }
        SharedPreferences preferences = AppPreferences.getPreferences(context);
        if (preferences != null) {
            preferences.edit().putLong("last_error_report", AppUtils.currentTimeMillis()).apply();
        }
    }
}
