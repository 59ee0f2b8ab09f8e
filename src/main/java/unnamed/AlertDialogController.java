/*
 * Holds the state of an alert dialog: title, message, icon, button labels with their click
 * messages, list settings and the views these fill. The constructor reads list layouts and the
 * title flag from the alert dialog style, builds a MessageHandler that reaches the dialog only
 * through a weak reference, and requests window feature 1 on the dialog. setButton records a label
 * and a handler message for one button. The static helpers search a view tree for a text editor
 * and pick which of two views becomes a container.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.norvotix.indonesian.R;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    /**
     * Receives the button click messages built in setButton; created in the constructor.
     */
    public final MessageHandler handler;
    /**
     * Layout resource ids read from the style; each is 0 when the theme leaves that attribute
     * unset.
     */
    public final int listLayout;
    public final int listItemLayout;
    public final int multiChoiceItemLayout;
    public final int singleChoiceItemLayout;
    public TextView messageView;
    /**
     * Each button keeps a label and a Message; the Message stays null when setButton got no
     * listener.
     */
    public CharSequence positiveButtonText;
    public Message positiveButtonMessage;
    public CharSequence negativeButtonText;
    public Message negativeButtonMessage;
    public CharSequence neutralButtonText;
    public Message neutralButtonMessage;
    public NestedScrollView scrollView;
    /**
     * Read from style index 6, and true when the attribute is absent.
     */
    public final boolean showTitle;
    public View customView;
    public ListAdapter listAdapter;
    public AlertController$RecycleListView listView;
    public final Context context;
    public final CompatAlertDialog dialog;
    public final Window window;
    public CharSequence title;
    public Drawable icon;
    public TextView titleView;
    public Button neutralButton;
    public Button positiveButton;
    public Button negativeButton;
    public View customPanel;
    public ImageView iconView;
    public CharSequence message;
    public boolean dismissHandled = false;
    public final ButtonClickHandler buttonHandler = new ButtonClickHandler(this, (byte) 5);
    /**
     * Starts at -1, below every list position, which begin at 0.
     */
    public int checkedItem = -1;

    /**
     * Depth-first search that returns true as soon as the view or any descendant reports
     * onCheckIsTextEditor, visiting children from last to first. A view that is not an editor and
     * not a ViewGroup gives false; for a layout whose last child is an EditText, the first child
     * checked already returns true.
     */
    public static boolean hasTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        while (childCount > 0) {
            childCount--;
            if (hasTextEditor(viewGroup.getChildAt(childCount))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks the container: when view is null, view2 is used, inflated first if it is a ViewStub;
     * otherwise view2 is detached from its parent and view is used, inflated if it is a stub. The
     * result is cast to ViewGroup, so a chosen view of another type throws ClassCastException, and
     * two nulls give null.
     */
    public static ViewGroup resolveViewGroup(View view, View view2) {
        if (view == null) {
            if (view2 instanceof ViewStub) {
                view2 = ((ViewStub) view2).inflate();
            }
            return (ViewGroup) view2;
        }
        // Detaching view2 leaves only the chosen view in the layout.
        if (view2 != null) {
            ViewParent parent = view2.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view2);
            }
        }
        if (view instanceof ViewStub) {
            view = ((ViewStub) view).inflate();
        }
        return (ViewGroup) view;
    }

    public AlertDialogController(Context context, CompatAlertDialog dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        MessageHandler messageHandler = new MessageHandler((byte) 0);
        // The weak reference lets the dialog be collected even while a click message still waits
        // in the handler's queue.
        messageHandler.dialogRef = new WeakReference<>(dialog);
        this.handler = messageHandler;
        // The indices below are positions within StyleableIds.alertDialog; recycle must follow the
        // last read, because it gives the array back.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(null, StyleableIds.alertDialog, R.attr.alertDialogStyle, 0);
        this.listLayout = typedArrayObtainStyledAttributes.getResourceId(0, 0);
        typedArrayObtainStyledAttributes.getResourceId(2, 0);
        this.multiChoiceItemLayout = typedArrayObtainStyledAttributes.getResourceId(4, 0);
        typedArrayObtainStyledAttributes.getResourceId(5, 0);
        this.listItemLayout = typedArrayObtainStyledAttributes.getResourceId(7, 0);
        this.singleChoiceItemLayout = typedArrayObtainStyledAttributes.getResourceId(3, 0);
        this.showTitle = typedArrayObtainStyledAttributes.getBoolean(6, true);
        typedArrayObtainStyledAttributes.getDimensionPixelSize(1, 0);
        typedArrayObtainStyledAttributes.recycle();
        dialog.supportRequestWindowFeature(1);
    }

    /**
     * Maps the button id to its slot: -3 neutral, -2 negative, -1 positive. With a listener the
     * stored Message comes from this controller's handler and carries the id and the listener; for
     * example setButton(-2, "Cancel", l) fills negativeButtonText and negativeButtonMessage. A
     * null listener stores a null Message, and a second call for the same id replaces the first.
     */
    public final void setButton(int i, CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        Message messageObtainMessage = onClickListener != null ? this.handler.obtainMessage(i, onClickListener) : null;
        if (i == -3) {
            this.neutralButtonText = charSequence;
            this.neutralButtonMessage = messageObtainMessage;
        } else if (i == -2) {
            this.negativeButtonText = charSequence;
            this.negativeButtonMessage = messageObtainMessage;
        } else if (i == -1) {
            this.positiveButtonText = charSequence;
            this.positiveButtonMessage = messageObtainMessage;
        } else {
            // Any other id goes to Checks.fail, and no button field changes.
            Checks.fail("Button does not exist");
        }
    }
}
