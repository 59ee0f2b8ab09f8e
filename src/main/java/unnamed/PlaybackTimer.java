/*
 * Drives a chain of steps on the callback's handler, with one tick posted at a time. start cancels
 * any pending tick and schedules the first. Each tick asks onStep for the wait before the next
 * step. A negative wait, or a stop during the step, ends the chain.
 */
package unnamed;

/**
 * Runs the steps of hands-free listening one after another on its callback's handler: each step
 * (TimerCallback.onStep) says how long to wait before the next, until one ends the sequence.
 * alternate: the word plays at two speeds; startDelay: the wait before the first step.
 */
public final class PlaybackTimer {
    public final TimerCallback callback;
    public boolean alternate;
    public long startDelay;
    // The step a page's sequence starts at.
    public final int firstStep = 0;
    public int step;
    public boolean running;
    public final Runnable tick = this::tick;

    public PlaybackTimer(TimerCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts the sequence at step, at once when now is set, else after startDelay.
     */
    public void start(int step, boolean now) {
        // Stopping first removes any queued tick, so restarting never leaves two chains running.
        stop();
        this.step = step;
        running = true;
        callback.handler.postDelayed(tick, now ? 0L : startDelay);
    }

    public void stop() {
        running = false;
        callback.handler.removeCallbacks(tick);
    }

    public void tick() {
        if (!running) {
            return;
        }
        long wait = callback.onStep(this);
        // running is checked again because onStep may itself call stop. A negative wait ends the
        // chain without advancing step.
        if (wait < 0L || !running) {
            running = false;
            return;
        }
        // step advances only after a step has run. For example, a wait of 500 at step 0 moves to
        // step 1 and posts the next tick 500 ms later.
        step++;
        callback.handler.postDelayed(tick, wait);
    }
}
