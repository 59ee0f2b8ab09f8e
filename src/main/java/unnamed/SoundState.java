/*
 * Static and mutable, starting at 1 until the stored setting is loaded.
 */
package unnamed;

/**
 * Whether the app plays its sounds: 1 on, 0 off (MainActivity loads the stored setting).
 */
public final class SoundState {
    public static int state = 1;
}
