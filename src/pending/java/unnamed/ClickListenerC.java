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
public final class ClickListenerC implements TouchListener {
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
        this(controller, new Handler(Looper.getMainLooper()), (byte) 0);
        this.correct = correct;
        this.runner = new DelayedRunner(this);
    }

    @Override
    public void onRelease(View view) {
        switch (kind) {
            case 0:
                if (((WpGameController) controller).inputEnabled) {
                    runner.scheduleAnswer(runner.token, correct);
                }
                break;
            case 4:
                // The second tab (phrases) of the active words card.
                ClickListenerE.showTab((PerformanceAdapter) controller, (ActiveWordsHolder) handler, true);
                break;
            default:
                throw new IllegalStateException("no control of kind " + kind);
        }
    }
}
