/*
 * Runnable whose kind byte picks one of four deferred actions over its payload, first, second and
 * code slots: handing a diff computation to an executor, showing a popup with a pulsing icon,
 * passing a response to a listener, or stopping a measurement service and completing its wakeful
 * intent. The two typed constructors fix kinds 2 and 3 and fill the slots in the order run reads
 * them.
 */
package unnamed;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.animation.ScaleAnimation;

import java.util.Map;

public final class DispatchTask implements Runnable {
    public final byte kind;
    public final Object payload;
    public final Object first;
    public final Object second;
    public final int code;

    public DispatchTask(byte kind, int code, Object payload, Object first, Object second) {
        this.kind = kind;
        this.payload = payload;
        this.first = first;
        this.second = second;
        this.code = code;
    }

    /**
     * Fixes kind 2, so run casts first to ResponseTask, second to Exception and payload to byte[].
     */
    public DispatchTask(ResponseTask first, int code, Exception second, byte[] payload, Map map) {
        this.kind = (byte) 2;
        this.first = first;
        this.code = code;
        this.second = second;
        this.payload = payload;
    }

    /**
     * Fixes kind 3, so run treats first as the service holder, second as the logger and payload as
     * the intent to complete.
     */
    public DispatchTask(ServiceHolder first, int code, MeasurementLogger second, Intent payload) {
        this.kind = (byte) 3;
        this.first = first;
        this.code = code;
        this.second = second;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        int code = this.code;
        Object second = this.second;
        Object first = this.first;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                AsyncListHelper owner = (AsyncListHelper) payload;
                // The pending result wraps this task and goes, with a false flag, into a kind-9
                // ActionRunnable2 on the owner's executor.
                DiffResultHolder pendingResult = FutureFactory.create(new DispatchResolver(this));
                owner.executor.execute(new ActionRunnable2((byte) 9, this, pendingResult, false));
                return;
            case 1:
                MenuItemHolder item = (MenuItemHolder) first;
                PopupHelper popup = (PopupHelper) payload;
                Activity activity = (Activity) second;
                View rootView = popup.rootView;
                // The animation is skipped when the root view is missing or already holds a view
                // tagged popup_menu_games, but the popup is shown in either case.
                if (rootView != null && rootView.findViewWithTag("popup_menu_games") == null) {
                    // Scales from 100% to 120% around the view's centre, since pivot type 1 is
                    // relative to self at 0.5 on each axis. Five repeats in reverse mode give six
                    // 550 ms runs, 3300 ms in all, which matches the duration passed to show.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 1, 0.5f, 1, 0.5f);
                    scaleAnimation.setDuration(550L);
                    scaleAnimation.setRepeatCount(5);
                    scaleAnimation.setRepeatMode(2);
                    (popup.animatedView = item.iconView).startAnimation(scaleAnimation);
                }
                popup.show(activity, code, item, 3300L, false);
                return;
            case 2:
                ((ResponseListener) ((ResponseTask) first).listener).onResponse(code, (Exception) second, (byte[]) payload);
                return;
            default:
                ServiceHolder holder = (ServiceHolder) first;
                MeasurementLogger logger = (MeasurementLogger) second;
                Intent intent = (Intent) payload;
                Object service = holder.service;
                ServiceCallbacks callbacks = (ServiceCallbacks) service;
                // When stopForStartId returns false for this start id, nothing is logged and the
                // intent is not completed.
                if (!callbacks.stopForStartId(code)) {
                    return;
                }
                logger.verbose.logWithValue(code, "Local AppMeasurementService processed last upload request. StartId");
                MeasurementLogger runtimeLogger = MeasurementRuntime.getInstance((Service) service, null, null, null).logger;
                MeasurementRuntime.ensureInitialized(runtimeLogger);
                runtimeLogger.verbose.log("Completed wakeful intent.");
                callbacks.completeWakefulIntent(intent);
                return;
        }
    }
}
