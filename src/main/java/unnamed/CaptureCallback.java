/*
 * Holds the platform CaptureCallback, fixed at construction, to which every capture event is
 * relayed.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Hands a capture session's callbacks on to delegate (CaptureCallbackTask runs them on the
 * callback's executor).
 */
public class CaptureCallback {
    public final CameraCaptureSession.CaptureCallback delegate;

    public CaptureCallback(CameraCaptureSession.CaptureCallback delegate) {
        this.delegate = delegate;
    }
}
