/*
 * Clears a matched pair from the matching board and refills its two slots. placeNext takes the
 * next word id from removeItemsTop and marks it used in both halves. It then writes the id into
 * the top and bottom slot lists and queues one item for each half. isFinished then decides whether
 * the game is over. The slot lists hold word ids by slot index, with -1 marking an empty slot.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Runs after a pair of the matching board has matched; kind 1: the pair's items leave the board,
 * the next word (if any) takes their slots, and once every word is matched the game hands its
 * result to the session.
 */
public final class PairRunnable implements Runnable {
    public final MatchFragment fragment;
    public final View top;
    public final View bottom;
    /**
     * Slot indexes that the matched pair held in listItemsTop and listItemsBottom. The next word
     * fills these same slots.
     */
    public final int topSlot;
    public final int bottomSlot;
    public final byte kind;

    public PairRunnable(MatchFragment fragment, View top, View bottom, int topSlot, int bottomSlot, byte kind) {
        this.fragment = fragment;
        this.top = top;
        this.bottom = bottom;
        this.topSlot = topSlot;
        this.bottomSlot = bottomSlot;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // A fragment with no host activity has nowhere to show a result, so the step is
                // dropped.
                if (fragment.hostActivity == null) {
                    return;
                }
                fragment.antLayoutDrag.removeView(top);
                fragment.antLayoutDrag.removeView(bottom);
                ArrayList<MatchItem> next = new ArrayList<>();
                placeNext(fragment, topSlot, bottomSlot, true, next);
                fragment.addItems(next);
                if (isFinished(fragment)) {
                    // The answer is 1 only when no wrong attempt was recorded; otherwise it is 0.
                    int answer = fragment.wrongAttemptItemIds == null || fragment.wrongAttemptItemIds.isEmpty() ? 1 : 0;
                    fragment.showResult(AppPrefs.createResult(fragment.hostActivity, 0L, null, answer));
                }
                break;
            }
            default:
                throw new IllegalStateException("no pair step of kind " + kind);
        }
    }

    /**
     * Puts the next word still to come into topSlot and its translation into bottomSlot, adding
     * their items to out; nothing when every word is on the board or matched.
     */
    public static void placeNext(MatchFragment fragment, int topSlot, int bottomSlot, boolean animated, ArrayList<MatchItem> out) {
        if (fragment.removeItemsTop == null || fragment.removeItemsTop.isEmpty()) {
            return;
        }
        Integer id = fragment.removeItemsTop.remove(0);
        if (fragment.removeItemsBottom != null) {
            // id is an Integer, so this removes that value from the bottom queue, not the entry at
            // that index.
            fragment.removeItemsBottom.remove(id);
        }
        if (fragment.removeItemsTopAlreadyUsed == null) {
            fragment.removeItemsTopAlreadyUsed = new ArrayList<>();
        }
        if (fragment.removeItemsBottomAlreadyUsed == null) {
            fragment.removeItemsBottomAlreadyUsed = new ArrayList<>();
        }
        fragment.removeItemsTopAlreadyUsed.add(id);
        fragment.removeItemsBottomAlreadyUsed.add(id);
        setSlot(fragment.listItemsTop, topSlot, id);
        setSlot(fragment.listItemsBottom, bottomSlot, id);
        WordEntry entry = ProgressStore.findById(id, fragment.listWord);
        // The top-slot item carries the word, and the bottom-slot item carries its translation.
        out.add(new MatchItem(1, topSlot, entry.word, animated));
        out.add(new MatchItem(2, bottomSlot, entry.translation, animated));
    }

    public static void setSlot(ArrayList<Integer> slots, int slot, Integer id) {
        // Pads with -1 until the slot exists. For example, slot 3 on a list of size 1 adds three
        // -1 entries, and then index 3 gets the id.
        while (slots.size() <= slot) {
            slots.add(-1);
        }
        slots.set(slot, id);
    }

    /**
     * True once every word has been matched: none left to come and none on the board.
     */
    public static boolean isFinished(MatchFragment fragment) {
        if (fragment.removeItemsTop != null && !fragment.removeItemsTop.isEmpty()) {
            return false;
        }
        // Only the top list is scanned. Any entry other than -1 counts as a word still on the
        // board.
        for (Integer id : fragment.listItemsTop) {
            if (id != -1) {
                return false;
            }
        }
        return true;
    }
}
