package unnamed;

/**
 * Closes what it stands for.
 */
public interface DismissListener {
    void dismiss();
}
