/*
 * Callback that closes a popup and then navigates onward.
 */
package unnamed;

/**
 * Closes a popup and goes on to where it leads.
 */
public interface NavigateDismissListener {
    void dismissAndNavigate();
}
