/*
 * A vertical panel that stacks two marker views above a message text. Each state setter stores the
 * value and sets its mark's alpha to 1.0 for state 1 and to 0.3 for any other value, 0 included.
 * showMessage sets the text and makes the message view visible.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A panel with two states (shown as the alpha of its two marks: 1 on, 0 off) and a message.
 */
public class StatusPanel extends LinearLayout {
    public int primaryState;
    public int secondaryState;
    public final View primaryMark;
    public final View secondaryMark;
    public final TextView messageView;

    public StatusPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
        primaryMark = new View(context);
        secondaryMark = new View(context);
        messageView = new TextView(context);
        addView(primaryMark);
        addView(secondaryMark);
        addView(messageView);
    }

    public void setPrimaryState(int state) {
        primaryState = state;
        primaryMark.setAlpha(state == 1 ? 1.0f : 0.3f);
    }

    public void setSecondaryState(int state) {
        secondaryState = state;
        secondaryMark.setAlpha(state == 1 ? 1.0f : 0.3f);
    }

    public void showMessage(String message) {
        messageView.setText(message);
        // Nothing here hides the message again, so it stays visible after later calls.
        messageView.setVisibility(VISIBLE);
    }
}
