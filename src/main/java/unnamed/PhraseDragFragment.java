/*
 * Holds the shared state of a drag-to-slot phrase game and declares the steps its subclasses
 * provide: locating slots, highlighting them, moving a dragged copy to a position, or sending it
 * back. A drop chooses firstSlot and pairs it with secondSlot. Slots and answers are matched
 * through their Integer tags, with indexOf mapping a tag to its place in the phrase.
 * PhraseFillAnimationListener calls animateToPosition once a highlight animation has ended.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The phrase game of DragTouchListener mode 1: a word of the phrase is dragged (a copy of
 * itemLayoutId over container) onto a slot of slotLayout; a slot is chosen as firstSlot, paired
 * with secondSlot, and filled when free. Slot and answer children carry Integer tags.
 */
public abstract class PhraseDragFragment extends BaseFragment {
    public LayoutInflater inflater;
    public Context context;
    public ViewGroup container;
    public ViewGroup slotLayout;
    public ViewGroup answerLayout;
    public int itemLayoutId;
    public int itemWidth;
    public int itemHeight;
    public PhraseFormatter formatter;
    /**
     * Added to indexes when they are turned into positions or text, through subclasses.
     */
    public int baseIndex;
    // Drawables of a slot: its plain background and the highlight of a taken one.
    public int slotBg;
    public int highlightBg;
    public int animDelay;
    // -1: not chosen.
    public int firstSlot = -1;
    public int secondSlot = -1;
    public int attemptCount;
    public int hintCount;
    public WordItem wordData;
    public ArrayList<Integer> selectedTags;

    public abstract void setPendingTag(int tag);

    // The position in the phrase of the word with this tag.
    public abstract int indexOf(int tag);

    public abstract void updateProgress(int step);

    public abstract void refreshState();

    public abstract boolean isSlotFree();

    public abstract int[] getSlotLocation(int slot);

    /**
     * Moves copy toward (x, y); original is the view that was dragged from.
     */
    public abstract void animateToPosition(View original, View copy, int x, int y);

    // The view of a slot: of slotLayout for the first slot, of answerLayout for the second; null
    // when none has the tag.
    public abstract View findSlotView(int slot, boolean first);

    public abstract void setSlotHighlight(View slotState, boolean first);

    public abstract void setSelectedSlot(int slot);

    /**
     * The counterpart of animateToPosition, used when the drop is not accepted; copy goes back to
     * (x, y).
     */
    public abstract void returnToOrigin(View original, View copy, int x, int y);
}
