/*
 * A single-method contract, so callers can dismiss without knowing the view's concrete type.
 */
package unnamed;

/**
 * Something shown that can be dismissed.
 */
public interface DismissibleView {
    void dismiss();
}
