/*
 * Packages the arguments of one camera capture event as a Runnable. When run, it forwards them to
 * the delegate of the held CaptureCallback, choosing onCaptureStarted or onReadoutStarted from the
 * action byte.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public final class CaptureCallbackTask implements Runnable {
    public final CaptureCallback callback;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final long timestamp;
    public final long frameNumber;
    public final byte action;

    public CaptureCallbackTask(CaptureCallback variant, CameraCaptureSession field, CaptureRequest captureRequest, long timestampIn, long frameNumberIn, byte kind) {
        this.action = kind;
        this.callback = variant;
        this.session = field;
        this.request = captureRequest;
        this.timestamp = timestampIn;
        this.frameNumber = frameNumberIn;
    }

    @Override
    public final void run() {
        byte kind = this.action;
        CaptureCallback holder = this.callback;
        // Action 0 means capture started; every other value, not only 1, is handled as readout
        // started.
        switch (kind) {
            case 0:
                long frame = this.frameNumber;
                holder.delegate.onCaptureStarted(this.session, this.request, this.timestamp, frame);
                break;
            default:
                frame = this.frameNumber;
                holder.delegate.onReadoutStarted(this.session, this.request, this.timestamp, frame);
        }

    }
}
