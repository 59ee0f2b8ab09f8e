/*
 * Holds the views of a dialog: reset hides the error line before a new try, and setLoading shows
 * or hides the progress view. The constructor does not set dispatcher, so it stays null until
 * assigned.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The dialog in which the user gives the name the others see: its error line, the progress shown
 * while the name is sent, and the screen (dispatcher) whose list shows the name.
 */
public class LoginDialog {
    public final Context context;
    public final TextView errorText;
    public final View loadingView;
    public ActionDispatcher3 dispatcher;

    public LoginDialog(Context context, TextView errorText, View loadingView) {
        this.context = context;
        this.errorText = errorText;
        this.loadingView = loadingView;
    }

    /**
     * Hides the error of the previous try.
     */
    public void reset() {
        errorText.setVisibility(View.GONE);
    }

    public void setLoading(boolean loading) {
        // GONE rather than INVISIBLE, so the hidden view frees its space.
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
