/*
 * Receiver that ignores every intent except media button ones. It forwards the key code of each
 * key-down to the hands-free screen, if one is referenced.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * Receives the buttons of the hands-free notification (MediaButtonReceiver's media button
 * intents: play, pause, stop, next, previous) and hands each press to the hands-free screen shown
 * now.
 */
public final class MediaButtonHandler extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return;
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        PagerFragment screen = PagerFragment.handsFreeScreen != null ? PagerFragment.handsFreeScreen.get() : null;
        // Only ACTION_DOWN is forwarded, so a press is not handled again on key release; with no
        // screen, the press is dropped.
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && screen != null) {
            screen.onMediaButton(event.getKeyCode());
        }
    }
}
