package unnamed;

/**
 * The two ways a dialog's owner hears that the dialog went away: reset (closed) and onRelease
 * (left with its button).
 */
public interface ClickListener {
    void reset();

    void onRelease();
}
