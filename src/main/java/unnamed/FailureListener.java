/*
 * Handles a task failure in one of seven ways, chosen by the kind byte and applied to target cast
 * to the type that kind expects. It can pass the exception to a FailureHandler, reschedule a
 * retry, or report to an ErrorSink and then finish it. It can also hand it to RemoteConfigManager,
 * hide onboarding step 26, or fail a TaskCompletionSource. Any other kind completes a
 * ResultCallback with false, and onError wraps a message so it takes the same path.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.concurrent.TimeUnit;

public final class FailureListener implements OnFailureListener {
    public final Object target;
    public final byte kind;

    @Override
    public final void onFailure(Exception exc) {
        switch (kind) {
            case 0:
                ((FailureHandler) target).onFailure(exc);
                return;
            case 1:
                RetryScheduler retryScheduler = (RetryScheduler) target;
                retryScheduler.cancelPending();
                // Backoff: the first retry comes after 30 seconds when delaySeconds is -1, then
                // the delay doubles to 60, 120, 240 and 480, and stays at 960 from then on.
                retryScheduler.delaySeconds = retryScheduler.delaySeconds == -1 ? 30L : retryScheduler.delaySeconds * 2 < 960 ? retryScheduler.delaySeconds * 2 : 960L;
                retryScheduler.pendingTask = retryScheduler.scheduler.schedule(new RetryRunnable(retryScheduler, (byte) 1), retryScheduler.delaySeconds, TimeUnit.SECONDS);
                return;
            case 2:
                ErrorSink errorSink = (ErrorSink) target;
                errorSink.onError(exc);
                // finish runs only after onError has received the exception.
                errorSink.finish();
                return;
            case 3:
                RemoteConfigManager.a((RemoteConfigManager) target, exc);
                return;
            case 4:
                OnboardingDispatcher stepController = ((BaseFragment3) target).dispatcher;
                if (stepController != null) {
                    stepController.hideStep(26);
                    return;
                }
                return;
            case 5:
                ((TaskCompletionSource) target).setException(exc);
                return;
            default:
                ResultCallback callback = (ResultCallback) target;
                // This is the only branch that checks for null, so it suits the null target left
                // by the byte-only constructor.
                if (callback != null) {
                    callback.complete(false);
                }
                exc.getMessage();
                return;
        }
    }

    public FailureListener(FailureHandler handler, String str) {
        this.kind = 0;
        this.target = handler;
    }

    public FailureListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    public FailureListener(byte b) {
        this.kind = b;
        this.target = null;
    }

    /**
     * A billing error (BillingManager.dispatchError) reaches the listener as a failure with the
     * message.
     */
    public final void onError(String message) {
        onFailure(new Exception(message));
    }
}
