package unnamed;

/**
 * Whether the app plays its sounds: 1 on, 0 off.
 */
public final class SoundState {
    public static int state = 1;
}
