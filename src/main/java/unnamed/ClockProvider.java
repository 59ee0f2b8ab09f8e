/*
 * Supplies the current wall-clock milliseconds used when settings are parsed.
 */
package unnamed;

/**
 * Gives the time settings are read at.
 */
public class ClockProvider {
    public long now() {
        return System.currentTimeMillis();
    }
}
