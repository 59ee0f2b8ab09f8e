/*
 * Implementers supply only dismiss; the default onDismiss ignores byUser and always calls it.
 */
package unnamed;

/**
 * Closes what it stands for.
 */
public interface DismissListener {
    void dismiss();

    /**
     * Told that its dialog closed (byUser: the user closed it): it closes too.
     */
    default void onDismiss(boolean byUser) {
        dismiss();
    }
}
