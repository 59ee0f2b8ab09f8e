/*
 * One global layout listener serves two screens, chosen by kind, with target cast to that screen;
 * any other kind throws IllegalStateException on its first layout. Kind 7 keeps listening on the
 * overlay's decor view for as long as the overlay is shown. It closes the overlay when the display
 * size differs from the size the overlay recorded. Kind 10 waits until the drag layout has a
 * width, then detaches and tops up a new board from the removal pools. It then turns every filled
 * slot into a MatchItem and hands them all to addItems in one call.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Waits for a screen's first layout; kind picks the screen. 10: the matching board, whose slots
 * then have their places and sizes: a new board is filled up to numCols words (the
 * translations in another order), and the items of the board are put in their slots (sliding in
 * on a new board, at once on a restored one).
 */
public final class LayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final byte kind;

    public LayoutListener2(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        switch (kind) {
            case 7: {
                // The tutorial overlay: it stops listening once closed. Its hints were placed on
                // the screen as it was, so a new screen size (the screen turned) closes it.
                TutorialOverlay overlay = (TutorialOverlay) target;
                if (!overlay.overlayShown) {
                    // A closed overlay detaches this listener at the next layout pass.
                    overlay.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    break;
                }
                DisplayMetrics metrics = new DisplayMetrics();
                overlay.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Example: recorded as 1080 by 1920 and now 1920 by 1080 after turning, so the
                // overlay closes. A pass at the same size keeps it open.
                if (metrics.widthPixels != overlay.screenWidth || metrics.heightPixels != overlay.screenHeight) {
                    overlay.dismiss();
                }
                break;
            }
            case 10: {
                MatchFragment fragment = (MatchFragment) target;
                // The listener is still attached when this returns, so every layout pass tries
                // again until the activity is set and the drag layout has a width.
                if (fragment.hostActivity == null || fragment.antLayoutDrag.getWidth() == 0) {
                    return;
                }
                fragment.antLayoutDrag.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!fragment.isResume) {
                    ArrayList<Integer> added = new ArrayList<>();
                    // Ids are taken in order from the top pool until the top row holds numCols or
                    // the pool runs out. Example: numCols 4, a top row holding 1 id and a pool of
                    // 5 ids gives 3 new ids.
                    while (fragment.listItemsTop.size() < fragment.numCols && !fragment.removeItemsTop.isEmpty()) {
                        Integer id = fragment.removeItemsTop.remove(0);
                        // id is an Integer, so this is remove(Object) and drops the matching
                        // value, not an index; that id cannot then be drawn again from the bottom
                        // pool.
                        fragment.removeItemsBottom.remove(id);
                        fragment.listItemsTop.add(id);
                        added.add(id);
                    }
                    // Both already-used lists are separate copies of the same ids, so changing one
                    // leaves the other alone.
                    fragment.removeItemsTopAlreadyUsed = new ArrayList<>(added);
                    fragment.removeItemsBottomAlreadyUsed = new ArrayList<>(added);
                    fragment.listItemsBottom.addAll(added);
                    // The whole bottom row is shuffled, including the ids it already held, so
                    // translations do not line up under their words.
                    Collections.shuffle(fragment.listItemsBottom);
                }
                ArrayList<MatchItem> items = new ArrayList<>();
                for (int i = 0; i < fragment.listItemsTop.size(); i++) {
                    Integer id = fragment.listItemsTop.get(i);
                    // -1 marks an empty slot. It is skipped but still takes up its index, so i
                    // stays the slot's place in the row.
                    if (id != -1) {
                        // Row 1 shows an entry's word and row 2 shows its translation. The last
                        // argument is true only on a new board.
                        items.add(new MatchItem(1, i, ProgressStore.findById(id, fragment.listWord).word, !fragment.isResume));
                    }
                }
                for (int i = 0; i < fragment.listItemsBottom.size(); i++) {
                    Integer id = fragment.listItemsBottom.get(i);
                    if (id != -1) {
                        items.add(new MatchItem(2, i, ProgressStore.findById(id, fragment.listWord).translation, !fragment.isResume));
                    }
                }
                fragment.addItems(items);
                break;
            }
            default:
                throw new IllegalStateException("no layout step of kind " + kind);
        }
    }
}
