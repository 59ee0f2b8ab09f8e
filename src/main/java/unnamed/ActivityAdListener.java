/*
 * Forwards download progress as DownloadEvents on the default EventBus, and on each step may fire
 * a one-off analytics dispatch when AppSettings key 13 allows it. It also records whether steps 2
 * and 3 have been seen. Once both have arrived, in either order, and the listener was built with
 * type 4, it posts a ContextTask (code 22) to the UI thread at most once. Ticks and steps are
 * posted as the same event shape, so a step number and a progress value look alike to subscribers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class ActivityAdListener implements ProgressListener {
    public final Context context;
    public final byte type;

    public boolean reachedStepTwo;
    public boolean reachedStepThree;
    public boolean finished;

    public ActivityAdListener(int unused, Context context, int type) {
        this.context = context;
        this.type = (byte) type;

        reachedStepTwo = false;
        reachedStepThree = false;
        finished = false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onTick(int unused, int progress) {
        EventBus.getDefault().post(new DownloadEvent(progress, true));
    }

    @Override
    public void onResult(int unused, int result, boolean reverse) {
    }

    @Override
    public void onStep(int step) {
        EventBus.getDefault().post(new DownloadEvent(step, true));

        if (context != null && AppSettings.shouldTrigger(0, context, 13)) {
            // Resets setting 13 to 0 before dispatching, so the analytics event is not sent again
            // until shouldTrigger passes once more.
            AppSettings.putValue(13, 0L, context);
            AnalyticsLogger.dispatch(25, EventBus.getDefault());
        }

        switch (step) {
            case 2:
                reachedStepTwo = true;
                break;
            case 3:
                reachedStepThree = true;
                break;
        }

        // The finished flag stops a repeat launch when steps 2 or 3 arrive again; the cast below
        // throws ClassCastException unless the context is an Activity.
        if (!finished && reachedStepTwo && reachedStepThree && type == 4) {
            finished = true;

            Activity activity = (Activity) this.context;
            if (!activity.isFinishing()) {
                activity.runOnUiThread(new ContextTask(this.context, (byte) 22));
            }
        }
    }
}
