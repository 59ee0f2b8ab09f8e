/*
 * Serves two roles. It is a plain holder of an activity, a selection callback, a row state and a
 * presenter, and it is also a game session's hints dialog. As a dialog, updateState picks the
 * mode, builds the window through createDialog, fills in the hint amounts, wires the close, cancel
 * and buy actions, and ends with refreshViews, which shows sign-up only where the mode and the
 * sign-in state allow it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * Holds the activity an item's screen is shown in.
 */
public class ItemHolder {
    public Activity activity;
    // Told of the item picked in the list: a DelegatingCallback whose target is an
    // ItemSelectionListener (TaggedHolder 24).
    public Object selectionRef;

    // The row's state in an expandable list: 3 when the list is expanded.
    public int state;

    // As a level tile's holder: the presenter of its screen (a LevelPresenter).
    public Object presenter;

    public ItemHolder(Activity activity) {
        this.activity = activity;
    }

    // As a game session's hints dialog (DispatchTask2 kind 0): its context, the items it was given,
    // whether the user is out of hints and signed in, the mode it shows (1 sign up or buy, 2 the
    // offer of hints, 3 the offer once out of hints) and the dialog.
    public Context context;
    public ArrayList items;
    public boolean outOfHints;
    public boolean signedIn;
    public int mode;
    public Dialog dialog;

    public ItemHolder(Context context, ArrayList items, boolean outOfHints) {
        // The context is cast to Activity here and again in updateState, so any other kind of
        // Context throws ClassCastException.
        this((Activity) context);
        this.context = context;
        this.items = items;
        this.outOfHints = outOfHints;
        // The sign-in state is read once here; refreshViews uses this stored value and does not
        // read it again.
        this.signedIn = AppUtils.isSignedIn(context);
    }

    /**
     * Shows a dialog of the layout (theme 0: the default one).
     */
    public void createDialog(int layoutId, Context context, int themeId) {
        // Theme 0 selects the platform's default dialog theme; any other id is passed on as a
        // theme resource.
        dialog = themeId == 0 ? new Dialog(context) : new Dialog(context, themeId);
        // The no-title feature must be requested before setContentView, or the window rejects the
        // request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.show();
    }

    /**
     * Sign-up is offered only in mode 1, to a user not signed in.
     */
    public void refreshViews() {
        // The lookup returns null for a layout without this button, and then nothing changes.
        View register = dialog.findViewById(R.id.register_now);
        if (register != null) {
            // Mode 2 or 3, or a signed-in user, hides the button with GONE, so it takes up no
            // space.
            register.setVisibility(mode == 1 && !signedIn ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the offer of hints (mode 2; 3 once out of hints). Hints are bought in the main
     * screen's store, so buying leaves the session for it.
     */
    public void updateState(boolean outOfHints) {
        // The mode is recorded even when the activity is finishing and no dialog is shown.
        mode = outOfHints ? 3 : 2;
        // Does not show a dialog over an activity that is finishing, since its window may already
        // be gone.
        if (((Activity) context).isFinishing()) {
            return;
        }
        createDialog(R.layout.buy_hint_new_layout_1, context, 0);
        // amounts[0] and amounts[1] fill the message's two placeholders, so the loaded array must
        // hold at least two values.
        int[] amounts = HintCounts.load(context);
        ((TextView) dialog.findViewById(R.id.buy_hints_message_1)).setText(context.getString(R.string.s_b_h_t,
                AppUtils.formatNumber(amounts[0], true), AppUtils.formatNumber(amounts[1], true)));
        dialog.findViewById(R.id.hints_close).setOnClickListener(new HintsClickListener(this, (byte) 1));
        dialog.setOnCancelListener(new HintsCancelListener(this, (byte) 0));
        // Buying dismisses the dialog first and then closes the screen through the activity, which
        // must be an AbstractActivity.
        dialog.findViewById(R.id.buy_hints).setOnClickListener(view -> {
            dialog.dismiss();
            ((AbstractActivity) activity).closeScreen();
        });
        // Runs last because refreshViews looks up views inside the dialog that was just created.
        refreshViews();
    }

    // The hints dialog's close handler (DispatchTask2 kind 0).
    public DailyChallenge closeListenerHolder;
}
