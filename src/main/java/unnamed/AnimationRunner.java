/*
 * Runs one of three deferred jobs, chosen by the kind byte that the constructor used has fixed:
 * delivering a download response to its listener, starting a foreground service with a
 * notification, or stepping a fling on a zoomable image. The other fields are reused for each
 * kind, so payload, target, lastX and lastY only mean something together with kind. For the fling,
 * the constructor starts an OverScroller. Each run then applies the distance moved since the
 * previous frame to the image matrix and reposts itself until the scroller stops.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

import androidx.work.impl.foreground.SystemForegroundService;

import com.norvotix.widgets.linearLayout.imageView.TouchImageView;

import java.util.Map;

public final class AnimationRunner implements Runnable {
    /**
     * 0 delivers a download response, 1 starts the foreground service and 2 steps a fling; run
     * treats any other value like 2.
     */
    public final byte kind;
    public final Object target;
    public Object payload;
    /**
     * Kinds 0 and 1 store caller ints here. For a fling, lastX and lastY hold the scroller
     * position applied in the previous frame, which lets run turn absolute positions into deltas.
     */
    public int lastX;
    public int lastY;


    /**
     * The two ints are passed back unchanged, between the request and the map, when the listener
     * is called.
     */
    public AnimationRunner(DownloadRequest downloadRequest, int i, int i2, Map map) {
        this.kind = (byte) 0;
        this.payload = downloadRequest;
        this.lastX = i;
        this.lastY = i2;
        this.target = map;
    }

    /**
     * lastX keeps the first int and lastY the second, and run hands them to startForeground in
     * that order around the notification.
     */
    public AnimationRunner(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        this.kind = (byte) 1;
        this.target = systemForegroundService;
        this.lastX = i;
        this.payload = notification;
        this.lastY = i2;
    }

    /**
     * The two ints are the x and y fling velocities given to OverScroller.fling.
     */
    public AnimationRunner(TouchImageView touchImageView, int i, int i2) {
        this.kind = (byte) 2;
        this.target = touchImageView;
        // Marks the view as flinging before the scroller starts.
        TouchImageView.setState(touchImageView, ZoomState.FLING);
        Context context = touchImageView.context;
        CalendarClickAction calendarClickAction = new CalendarClickAction((byte) 23, false);
        calendarClickAction.value = new OverScroller(context);
        this.payload = calendarClickAction;
        // Entries 2 and 5 of a Matrix value array are the x and y translation, so the fling starts
        // from the image's current offset.
        touchImageView.matrix.getValues(touchImageView.matrixValues);
        float[] fArr = touchImageView.matrixValues;
        int startX = (int) fArr[2];
        int startY = (int) fArr[5];
        int minX;
        int maxX;
        // An image wider than the view may move between viewWidth minus imageWidth and 0; for
        // example, view 1080 and image 1620 give minX -540 and maxX 0. A narrower image gets min =
        // max = start, so it cannot move on that axis.
        if (TouchImageView.getImageWidth(touchImageView) > touchImageView.viewWidth) {
            minX = touchImageView.viewWidth - ((int) TouchImageView.getImageWidth(touchImageView));
            maxX = 0;
        } else {
            minX = startX;
            maxX = minX;
        }
        int minY;
        int maxY;
        if (TouchImageView.getImageHeight(touchImageView) > touchImageView.viewHeight) {
            minY = touchImageView.viewHeight - ((int) TouchImageView.getImageHeight(touchImageView));
            maxY = 0;
        } else {
            minY = startY;
            maxY = minY;
        }
        OverScroller overScroller = (OverScroller) ((CalendarClickAction) this.payload).value;
        overScroller.fling(startX, startY, i, i2, minX, maxX, minY, maxY);
        // Seeds the previous position, so the first frame translates only by what the scroller has
        // moved.
        this.lastX = startX;
        this.lastY = startY;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((DownloadRequest) this.payload).listener.onResponse((DownloadRequest) this.payload, this.lastX, this.lastY, (Map) this.target);
                return;
            case 1:
                int i = this.lastY;
                Notification notification = (Notification) this.payload;
                int i2 = this.lastX;
                // API 31 and above use a separate starter from older releases; both receive the
                // service, the first int, the notification and the second int, in that order.
                if (Build.VERSION.SDK_INT >= 31) {
                    ForegroundStarterApi31.startForeground((SystemForegroundService) this.target, i2, notification, i);
                    return;
                } else {
                    ForegroundStarterCompat.startForeground((SystemForegroundService) this.target, i2, notification, i);
                    return;
                }
            default:
                TouchImageView touchImageView = (TouchImageView) this.target;
                int w = TouchImageView.DEFAULT_STATE;
                // A finished scroller drops the payload, and nothing is reposted, which ends the
                // frame loop.
                if (((OverScroller) ((CalendarClickAction) this.payload).value).isFinished()) {
                    this.payload = null;
                } else {
                    OverScroller overScroller = (OverScroller) ((CalendarClickAction) this.payload).value;
                    overScroller.computeScrollOffset();
                    if (overScroller.computeScrollOffset()) {
                        int currX = ((OverScroller) ((CalendarClickAction) this.payload).value).getCurrX();
                        int currY = ((OverScroller) ((CalendarClickAction) this.payload).value).getCurrY();
                        // For example, lastX 200 and currX 170 give a -30 translation, and 170
                        // becomes the new baseline.
                        int i3 = currX - this.lastX;
                        int i4 = currY - this.lastY;
                        this.lastX = currX;
                        this.lastY = currY;
                        touchImageView.matrix.postTranslate(i3, i4);
                        // The view's clamp runs after each step and before the matrix is applied,
                        // so setImageMatrix gets the clamped translation.
                        touchImageView.clampTranslation();
                        touchImageView.setImageMatrix(touchImageView.matrix);
                        // Reposting on the next animation frame continues the fling only while
                        // computeScrollOffset reports movement.
                        touchImageView.postOnAnimation(this);
                    }
                }
                return;
        }
    }
}
