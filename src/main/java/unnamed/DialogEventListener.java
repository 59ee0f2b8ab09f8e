package unnamed;

/**
 * Told the events of a dialog.
 */
public interface DialogEventListener {
    void onEvent(DialogEvent event);
}
