/*
 * setRunning switches between counting and paused. tick redraws the text and posts itself again
 * each second while running.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.widget.TextView;

/**
 * Shows the seconds that went by since it was started (m:ss), counting while it runs.
 */
public class TimerView extends TextView {
    public boolean running;
    public long startedAt;
    public long elapsed;
    public final Runnable tick = this::tick;

    public TimerView(Context context) {
        super(context);
    }

    public void setRunning(boolean running) {
        // Ignoring a repeated call keeps a second chain of ticks from being posted.
        if (this.running == running) {
            return;
        }
        this.running = running;
        if (running) {
            // Moving the start back by elapsed resumes the count where it paused.
            startedAt = SystemClock.elapsedRealtime() - elapsed;
            tick();
        } else {
            elapsed = SystemClock.elapsedRealtime() - startedAt;
            removeCallbacks(tick);
        }
    }

    public void tick() {
        long seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000L;
        // 125 s shows "2:05"; Locale.US keeps the digits ASCII.
        setText(seconds / 60 + ":" + String.format(java.util.Locale.US, "%02d", seconds % 60));
        if (running) {
            postDelayed(tick, 1000L);
        }
    }
}
