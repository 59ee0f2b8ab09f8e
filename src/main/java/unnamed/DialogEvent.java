package unnamed;

/**
 * What a dialog tells its DialogEventListener when the user acts on it.
 */
public final class DialogEvent {
}
