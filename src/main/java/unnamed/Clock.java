/*
 * Server-adjusted time: the local wall clock shifted by the stored offset in milliseconds.
 */
package unnamed;

/**
 * The time a sync works with: this machine's time plus the offset the server reported.
 */
public class Clock {
    public long offset;

    public long millis() {
        return System.currentTimeMillis() + offset;
    }
}
