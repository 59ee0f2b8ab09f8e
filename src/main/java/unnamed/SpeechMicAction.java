/*
 * Keeps the mic view it pulses; the view is fixed at construction and never replaced.
 */
package unnamed;

import com.norvotix.widgets.speechMicView;

/**
 * The pulse of the microphone while the user speaks (ActionRunnable kind 0 runs it again and
 * again).
 */
public class SpeechMicAction {
    public final speechMicView micView;

    public SpeechMicAction(speechMicView micView) {
        this.micView = micView;
    }
}
