/*
 * Game and sign-in callback chosen by kind and constructor. As an answer button (kind 0) it hands
 * the tap to a DelayedRunner built on itself. As tab 4 it switches the active words card to
 * phrases. As a sign-in callback it completes a TaskCompletionSource held in handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A press on a game's control; kind picks the control. 0: an answer of a WpGameController game
 * (correct when it is the right one); its DelayedRunner shows the answer after the delay. 4: the
 * second tab of the statistics' active words card (controller its PerformanceAdapter, handler its
 * ActiveWordsHolder).
 */
public final class ClickListenerC implements TouchListener, SignInCallback {
    public final Object controller;
    public final Object handler;
    public final byte kind;
    public boolean correct;
    public DelayedRunner runner;

    public ClickListenerC(Object controller, Object handler, byte kind) {
        this.controller = controller;
        this.handler = handler;
        this.kind = kind;
    }

    public ClickListenerC(WpGameController controller, boolean correct) {
        // A main-looper Handler is stored as handler for the answer role.
        this(controller, new Handler(Looper.getMainLooper()), (byte) 0);
        this.correct = correct;
        // The runner gets this object after correct is set, so it can read the answer's
        // correctness.
        this.runner = new DelayedRunner(this);
    }

    // The sign-in service's roles: a pair (first, second: a key pair's private and public key
    // bytes, or a second factor challenge's session and factors); as a call's callback the
    // handler is the call's TaskCompletionSource.
    public Object first;
    public Object second;

    /**
     * Here handler must be a TaskCompletionSource. trySetResult does nothing if the task is
     * already done.
     */
    public void onComplete() {
        ((com.google.android.gms.tasks.TaskCompletionSource) handler).trySetResult(null);
    }

    /**
     * The failed status is wrapped in a StatusException. Like success, it is ignored if the task
     * has already ended.
     */
    public void onError(com.google.android.gms.common.api.Status status) {
        ((com.google.android.gms.tasks.TaskCompletionSource) handler).trySetException(new StatusException(status));
    }

    // As a sign-in's callback (TaggedPair 9's profile request): the call ends with the sign-in.
    @Override
    public void onSuccess(AuthToken token, String accountInfo) {
        onComplete();
    }

    @Override
    public void onFailure(AuthFailureResult failure) {
        onError(failure.status);
    }

    @Override
    public void onRelease(View view) {
        switch (kind) {
            case 0:
                // Taps while the controller has input disabled are dropped.
                if (((WpGameController) controller).inputEnabled) {
                    // The runner's current token goes with the answer, so the runner can tell this
                    // request apart.
                    runner.scheduleAnswer(runner.token, correct);
                }
                break;
            case 4:
                // The second tab (phrases) of the active words card.
                ClickListenerE.showTab((PerformanceAdapter) controller, (ActiveWordsHolder) handler, true);
                break;
            default:
                // Only kinds 0 and 4 have a release action; others throw.
                throw new IllegalStateException("no control of kind " + kind);
        }
    }
}
