/*
 * Holds a one-permit semaphore, so at most one holder at a time, plus the callback and the
 * progress source it guards.
 */
package unnamed;

import java.util.concurrent.Semaphore;

/**
 * An animated drawable: its layers (callback) take the progress read from its animator (source)
 * while holding the draw permit (TaggedRunnable kind 15).
 */
public class TaskTarget {
    public final Semaphore permits = new Semaphore(1);
    public Callback3 callback;
    public FloatSource source;
}
