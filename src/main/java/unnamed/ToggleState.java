/*
 * Two public flags with no logic; both start false.
 */
package unnamed;

/**
 * A switch that can be held off: enabled only while not suppressed (TaggedRunnable kind 1).
 */
public class ToggleState {
    public boolean enabled;
    public boolean suppressed;
}
