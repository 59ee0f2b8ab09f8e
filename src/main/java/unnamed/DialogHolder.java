package unnamed;

/**
 * Holds a dialog that can be shown again from scratch (after a configuration change).
 */
public interface DialogHolder {
    void refreshDialog();
}
