/*
 * Carries the state of one of several kinds of callback, chosen by kind, in one class: either the
 * row holder it acts on or one of the object fields that a given kind fills in. Only onRelease has
 * behaviour. It flips the check box of the row's GameViewHolder, so it needs the construction that
 * passes a row holder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Kind 2: a tap on a row of the second favourite games list ticks or unticks its game (the check
 * box's own listener keeps the game's state).
 */
public class ChallengeHolder implements TouchListener {
    public final RecyclerView.ViewHolder holder;
    /**
     * Picks which of the uses described on the fields this instance serves.
     */
    public final byte kind;

    public ChallengeHolder(RecyclerView.ViewHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    // Kind 6: holds the callback told the result of a find-pairs session (ChallengeSession).
    public Object callback;

    /**
     * Builds a holder with no row, so only the object fields carry its state. The boolean is not
     * read. onRelease must not reach such a holder, because row would be null there.
     */
    public ChallengeHolder(byte kind, boolean unused) {
        this.holder = null;
        this.kind = kind;
    }

    // Kind 4: holds what the analytics events registered under "fiam" go to (EventDispatcher's
    // registerListener).
    public Object delegate;

    // Kind 9: holds the listener that runs the tutorial overlay's steps (a ChallengeTask).
    public Object listener;
    // As an operation over a tree (WebSocketClient.dispatchToSubtree): the TreeVisitor of each node.
    public Object visitor;

    @Override
    public void onRelease(View view) {
        // The cast needs the holder to be a GameViewHolder. A row without a check box is left as
        // it is.
        GameViewHolder row = (GameViewHolder) holder;
        if (row.checkBox != null) {
            row.checkBox.toggle();
        }
    }

    // The screen the holder's row is on (ActionDispatcher kind 20 opens the notification settings
    // from it).
    public Object owner;
}
