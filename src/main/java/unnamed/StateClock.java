/*
 * Supplies one int value on demand through millis(); callers read it fresh on each call.
 */
package unnamed;

/**
 * Gives the current state as a number (the device's network type).
 */
public interface StateClock {
    int millis();
}
