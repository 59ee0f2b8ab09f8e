/*
 * Drives the drag gestures of four drag exercises through one View.OnTouchListener, picking the
 * branch by touchMode and casting host to the matching fragment type. On ACTION_DOWN it inflates a
 * floating copy of the touched item, places it where the item sits, adds it to the host container,
 * records the finger-to-copy offset and hides part of the original. ACTION_MOVE moves that copy
 * with the finger. ACTION_UP tells a tap from a drop on the target or a miss, then passes
 * placement, error flashes and return animations to the host fragment. The fields carry state from
 * DOWN to MOVE and UP, so a gesture must start with ACTION_DOWN.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * The fields below are written on ACTION_DOWN and read by later events, so they describe only the
 * gesture in progress. One instance attached to several views would share them across those views.
 */
public final class DragTouchListener implements View.OnTouchListener {

    /**
     * Two-element x,y position of the touched item, captured on ACTION_DOWN from the host's
     * getScreenLocation or from ViewPositions.locate. The copy starts here, ACTION_UP measures
     * movement against it, and misses and wrong drops send the copy back to it.
     */
    public int[] wcComponentsLocation;
    /**
     * Floating copy inflated on ACTION_DOWN and added to the host container; this is the view that
     * follows the finger and is compared with drop zones.
     */
    public View targetView;
    /**
     * Child of the touched item, found by id on ACTION_DOWN and made invisible while the copy is
     * shown, so the item looks lifted out of its place.
     */
    public View draggedView;
    /**
     * 0 selects SingleDragFragment, 1 PhraseDragFragment, 2 ChoiceDragFragment and any other value
     * LetterDragFragment. host must be of that type, or the cast at the start of the branch throws
     * ClassCastException.
     */
    public final byte touchMode;
    public final BaseFragment host;
    /**
     * Copy start position minus raw finger position on ACTION_DOWN. Adding them to later raw
     * coordinates keeps the grab point under the finger: item at x 100, finger at rawX 130 gives
     * offsetX -30, and a finger at 200 puts the copy at 170.
     */
    public float offsetX, offsetY;

    /**
     * Offsets start at zero; the view fields stay null until the first ACTION_DOWN.
     */
    public DragTouchListener(BaseFragment baseFragment, byte mode) {
        touchMode = mode;
        host = baseFragment;
        offsetX = 0;
        offsetY = 0;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Every branch returns true, so the listener consumes each event it sees and the view
        // keeps receiving the rest of the gesture.
        switch (touchMode) {
            case 0: {
                SingleDragFragment singleDragFragment = (SingleDragFragment) host;
                // A finished exercise or one with canDrag cleared swallows the event and does
                // nothing. canDrag is cleared below after each accepted placement, so dragging
                // stays blocked until the host sets it again.
                if (singleDragFragment.isFinished || !singleDragFragment.canDrag) {
                    return true;
                }

                // getAction() keeps the pointer-index bits, so secondary-pointer events match none
                // of the cases and are ignored; primary DOWN, MOVE and UP match as usual.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The copy is built only while the fragment has an activity, since the
                        // background drawable is loaded from it.
                        if (singleDragFragment.getActivity() != null) {
                            // Inflated without a parent so it can be added to the container below
                            // and placed by setX/setY.
                            targetView = singleDragFragment.inflater.inflate(R.layout.drag_item_layout, null);
                            View dragTexture = targetView.findViewById(R.id.drag_item_color_background);
                            dragTexture.setBackground(singleDragFragment.getActivity().getDrawable(2131230931));

                            TextView textView = targetView.findViewById(R.id.drag_item_text);
                            // The copy shows the same text as the touched item.
                            TextView oldTextView = v.findViewById(R.id.drag_item_text);
                            String text = oldTextView.getText().toString();
                            textView.setText(text);

                            wcComponentsLocation = singleDragFragment.getScreenLocation(v, false);

                            // Starting the copy at the item's position makes it appear over the
                            // original rather than jumping to the finger.
                            targetView.setX(wcComponentsLocation[0]);
                            targetView.setY(wcComponentsLocation[1]);

                            // The copy is added only after it has been positioned, so it first
                            // shows at the item's location.
                            singleDragFragment.container.addView(targetView);

                            if (targetView != null) {
                                // Offsets are taken from the same position the copy was placed at,
                                // so the first ACTION_MOVE leaves it under the finger.
                                offsetX = wcComponentsLocation[0] - event.getRawX();
                                offsetY = wcComponentsLocation[1] - event.getRawY();
                            }
                            // Only the child with this id is hidden; the rest of the touched item
                            // keeps its visibility.
                            draggedView = v.findViewById(R.id.drag_item_color_background);
                            draggedView.setVisibility(View.INVISIBLE);
                            // Picking up an item calls updateProgress(-1); an accepted placement
                            // on ACTION_UP calls updateProgress(1).
                            singleDragFragment.updateProgress(-1);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Re-hides the original if anything made it visible again during the drag.
                        if (draggedView != null) {
                            if (draggedView.getVisibility() != View.INVISIBLE) {
                                draggedView.setVisibility(View.INVISIBLE);
                            }
                        }

                        if (targetView != null) {
                            // Duration 0 makes each move event place the copy at once, at offset
                            // plus raw finger position.
                            targetView.animate()
                                    .x(offsetX + event.getRawX())
                                    .y(offsetY + event.getRawY())
                                    .setDuration(0)
                                    .start();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // The touched view's tag must be an Integer; an absent or other-typed tag
                        // fails on the cast and unboxing.
                        int dragIndex = (int) v.getTag();
                        // Per-axis distance the copy moved from its start, used to tell a tap from
                        // a drag.
                        float offsetViewPosXC = Math.abs(targetView.getX() - wcComponentsLocation[0]);
                        float offsetViewPosYC = Math.abs(targetView.getY() - wcComponentsLocation[1]);
                        // Barely moved: treat it as a tap on the item
                        if (offsetViewPosXC < 25.0F && offsetViewPosYC < 25.0F) {
                            // tag_set ends as correctTag whichever branch runs, because any other
                            // value is replaced by it.
                            if (singleDragFragment.isAcceptable(v)) {
                                int tag_set = dragIndex;
                                if (singleDragFragment.correctTag != tag_set) {
                                    tag_set = singleDragFragment.correctTag;
                                }
                                // The end point centres the item on the answer location: answer at
                                // (400, 300) with a 120 by 80 item gives (340, 260).
                                int[] answerLocation = singleDragFragment.getScreenLocation(singleDragFragment.answerView, true);
                                float endX = answerLocation[0] - v.getWidth() / 2.0F;
                                float endY = answerLocation[1] - v.getHeight() / 2.0F;

                                // placedTags receives the value captured before the increment, so
                                // the next accepted item gets the following tag.
                                singleDragFragment.correctTag++;
                                singleDragFragment.placedTags.add(tag_set);

                                draggedView.setVisibility(View.INVISIBLE);
                                // Removing the listener stops this item from being picked up again
                                // once it is placed.
                                v.setOnTouchListener(null);

                                singleDragFragment.animateToSlot(draggedView, targetView, endX, endY, tag_set);
                                singleDragFragment.updateProgress(1);
                                ((wpActivity) singleDragFragment.activityRef.get()).setTouchEnabled(1);
                                // Touch on the activity is switched back on and further drags wait
                                // until canDrag is set again.
                                singleDragFragment.canDrag = false;
                            } else {
                                // A rejected tap sets wrongPlacements to 0 and turns activity
                                // touch off while the flash plays.
                                singleDragFragment.wrongPlacements = 0;
                                ((wpActivity) singleDragFragment.activityRef.get()).setTouchEnabled(0);

                                // The copy is removed at once and the original shown again, so the
                                // flash runs on the original item.
                                singleDragFragment.container.removeView(targetView);
                                draggedView.setVisibility(View.VISIBLE);

                                // The set below plays returnObj then origin, so alpha goes to 1
                                // and then down to 0.35; what follows the end is left to
                                // DragReturnListener.
                                ObjectAnimator origin = ObjectAnimator.ofFloat(draggedView, View.ALPHA, 0.35f);
                                ObjectAnimator returnObj = ObjectAnimator.ofFloat(draggedView, View.ALPHA, 1f);

                                AnimatorSet animatorSet = new AnimatorSet();
                                animatorSet.playSequentially(returnObj, origin);
                                animatorSet.setInterpolator(new LinearInterpolator());
                                // AnimatorSet.setDuration applies to each child, so each step
                                // lasts 125 ms and the flash 250 ms in all.
                                animatorSet.setDuration(125);
                                animatorSet.addListener(new DragReturnListener(singleDragFragment, draggedView, (byte) 0));
                                animatorSet.start();

                                // resetDrag runs right after the flash starts, not when it ends.
                                singleDragFragment.resetDrag();
                            }
                        } else {
                            // Drop test: each view's local drawing rectangle is shifted by its
                            // on-screen location so both rectangles share screen coordinates.
                            Rect viewRect = new Rect();
                            Rect itemRect = new Rect();
                            int[] view2 = new int[2];
                            int[] item2 = new int[2];

                            // drop zone bounds on screen
                            View dropZone = singleDragFragment.dropZone;
                            dropZone.getDrawingRect(viewRect);
                            dropZone.getLocationOnScreen(view2);
                            viewRect.offset(view2[0], view2[1]);

                            // dragged copy bounds on screen
                            targetView.getDrawingRect(itemRect);
                            targetView.getLocationOnScreen(item2);
                            itemRect.offset(item2[0], item2[1]);

                            // Any overlap, even one pixel, counts as a drop. Rect.intersect
                            // rewrites viewRect to the overlap when it returns true; viewRect is
                            // not read afterwards.
                            if (viewRect.intersect(itemRect)) {
                                if (singleDragFragment.isAcceptable(v)) {
                                    // On a real drop the tag is correctTag directly; dragIndex is
                                    // not consulted here.
                                    int tag_set = singleDragFragment.correctTag;
                                    int[] answerLocation = singleDragFragment.getScreenLocation(singleDragFragment.answerView, true);
                                    float endX = answerLocation[0] - v.getWidth() / 2.0F;
                                    float endY = answerLocation[1] - v.getHeight() / 2.0F;

                                    singleDragFragment.correctTag++;
                                    singleDragFragment.placedTags.add(tag_set);

                                    // draggedView is not touched here because ACTION_DOWN and
                                    // ACTION_MOVE already hid it.
                                    v.setOnTouchListener(null);

                                    singleDragFragment.animateToSlot(draggedView, targetView, endX, endY, tag_set);
                                    singleDragFragment.updateProgress(1);
                                    ((wpActivity) singleDragFragment.activityRef.get()).setTouchEnabled(1);
                                    singleDragFragment.canDrag = false;
                                } else {
                                    // A wrong drop keeps the copy on screen and flashes its own
                                    // background, rather than removing it as a wrong tap does.
                                    singleDragFragment.wrongPlacements = 0;

                                    View slotColorStatus = targetView.findViewById(R.id.drag_item_color_background);

                                    View firstView = draggedView;
                                    View thirdView = targetView;
                                    // The start coordinates go to DragDropAnimationListener along
                                    // with the original, the copy and mode 0, so the return can
                                    // happen after the 100 ms steps end.
                                    float coordinateX = wcComponentsLocation[0];
                                    float coordinateY = wcComponentsLocation[1];

                                    ObjectAnimator origin = ObjectAnimator.ofFloat(slotColorStatus, View.ALPHA, 0.35f);
                                    ObjectAnimator returnObj = ObjectAnimator.ofFloat(slotColorStatus, View.ALPHA, 1f);

                                    AnimatorSet animatorSet = new AnimatorSet();
                                    animatorSet.playSequentially(returnObj, origin);
                                    animatorSet.setInterpolator(new LinearInterpolator());
                                    animatorSet.setDuration(100);
                                    animatorSet.addListener(new DragDropAnimationListener(singleDragFragment, slotColorStatus, firstView, thirdView, coordinateX, coordinateY, (byte) 0));
                                    animatorSet.start();

                                    singleDragFragment.resetDrag();

                                    ((wpActivity) singleDragFragment.activityRef.get()).setTouchEnabled(0);
                                }
                            } else {
                                // Dropped away from the zone: the host's returnDrag gets the
                                // original, the copy and the start position, then resetDrag runs.
                                View view1 = draggedView;
                                View view3 = targetView;
                                int x = wcComponentsLocation[0];
                                int y = wcComponentsLocation[1];

                                singleDragFragment.returnDrag(view1, view3, x, y);
                                singleDragFragment.resetDrag();
                            }
                        }
                        break;
                }
                return true;
            }
            case 1: {
                // Phrase mode has no finished or canDrag guard and no activity check before
                // building the copy.
                PhraseDragFragment wcGroupFrag = (PhraseDragFragment) host;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The touched item's tag is stored as the pending tag and also copied onto
                        // the copy, where ACTION_UP may replace it with a slot index.
                        int dragIndex = (int) v.getTag();
                        wcGroupFrag.setPendingTag(dragIndex);
                        targetView = wcGroupFrag.inflater.inflate(wcGroupFrag.itemLayoutId, null);
                        targetView.setTag(dragIndex);

                        TextView targetText = targetView.findViewById(R.id.item_drag_text);
                        // The text comes from the host's formatter at baseIndex plus the item's
                        // index and is set as SPANNABLE so it can be styled in place.
                        targetText.setText(wcGroupFrag.formatter.format(wcGroupFrag.baseIndex + wcGroupFrag.indexOf(dragIndex), true), TextView.BufferType.SPANNABLE);

                        LinearLayout container2 = targetView.findViewById(R.id.complete_phrase_top_layout_2);
                        container2.setBackground(wcGroupFrag.context.getDrawable(wcGroupFrag.slotBg));

                        // The size is set from the host explicitly because the copy was inflated
                        // without a parent.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(wcGroupFrag.itemWidth, wcGroupFrag.itemHeight);
                        targetView.setLayoutParams(layoutParams);

                        // Here the start position comes from ViewPositions.locate against the
                        // container rather than from the fragment's getScreenLocation.
                        wcComponentsLocation = ViewPositions.locate(wcGroupFrag.container, v);

                        targetView.setX(wcComponentsLocation[0]);
                        targetView.setY(wcComponentsLocation[1]);

                        wcGroupFrag.container.addView(targetView);

                        if (targetView != null) {
                            offsetX = wcComponentsLocation[0] - event.getRawX();
                            offsetY = wcComponentsLocation[1] - event.getRawY();
                        }
                        // In this mode the hidden part of the original is the layout with id
                        // complete_phrase_top_layout_2.
                        draggedView = v.findViewById(R.id.complete_phrase_top_layout_2);
                        draggedView.setVisibility(View.INVISIBLE);
                        wcGroupFrag.updateProgress(-1);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (draggedView != null) {
                            if (draggedView.getVisibility() != View.INVISIBLE) {
                                draggedView.setVisibility(View.INVISIBLE);
                            }
                        }

                        if (targetView != null) {
                            targetView.animate()
                                    .x(offsetX + event.getRawX())
                                    .y(offsetY + event.getRawY())
                                    .setDuration(0)
                                    .start();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // The tap threshold is 15 px per axis in this mode, tighter than the 25 px
                        // used in the other modes.
                        float offsetXPos = Math.abs(targetView.getX() - wcComponentsLocation[0]);
                        float offsetYPos = Math.abs(targetView.getY() - wcComponentsLocation[1]);

                        // Barely moved: treat it as a tap on the item
                        if (offsetXPos < 15.0F && offsetYPos < 15.0F) {
                            // A tap reads firstSlot and secondSlot as they are before this
                            // gesture; if either is -1, the original is shown, the host refreshes
                            // and the copy is removed.
                            if (wcGroupFrag.firstSlot == -1 || wcGroupFrag.secondSlot == -1) {
                                // No slot pair selected: put the item back
                                if (draggedView != null) draggedView.setVisibility(View.VISIBLE);
                                wcGroupFrag.refreshState();
                                wcGroupFrag.container.removeView(targetView);
                                break;
                            }
                            // With both slots set and the slot free, the copy animates into
                            // firstSlot's location and progress goes up by one.
                            if (wcGroupFrag.isSlotFree()) {
                                int[] coords = wcGroupFrag.getSlotLocation(wcGroupFrag.firstSlot);
                                wcGroupFrag.animateToPosition(draggedView, targetView, coords[0], coords[1]);
                                wcGroupFrag.updateProgress(1);
                                break;
                            }
                            // Otherwise the copy is dropped, the original shown, both slot views
                            // passed to setSlotHighlight (null when not found) and both slot
                            // indexes cleared to -1 before the host refreshes.
                            wcGroupFrag.container.removeView(targetView);
                            if (draggedView != null) draggedView.setVisibility(View.VISIBLE);
                            View firstPhraseSlot = wcGroupFrag.findSlotView(wcGroupFrag.firstSlot, true);
                            View firstPhraseState = firstPhraseSlot != null ? firstPhraseSlot.findViewById(R.id.complete_phrase_top_layout_2) : null;
                            wcGroupFrag.setSlotHighlight(firstPhraseState, true);
                            View secondPhraseSlot = wcGroupFrag.findSlotView(wcGroupFrag.secondSlot, false);
                            View secondPhraseState = secondPhraseSlot != null ? secondPhraseSlot.findViewById(R.id.complete_phrase_top_layout_2) : null;
                            wcGroupFrag.setSlotHighlight(secondPhraseState, false);
                            wcGroupFrag.firstSlot = -1;
                            wcGroupFrag.secondSlot = -1;
                            wcGroupFrag.refreshState();
                            break;
                        }
                        // -1 means no visible slot overlapped the copy.
                        int dropIndex = -1;

                        // pick the visible slot that overlaps the dragged copy the most
                        if (wcGroupFrag.slotLayout != null && wcGroupFrag.slotLayout.getChildCount() > 0) {
                            Rect anchorRect = new Rect();
                            Rect dragRect = new Rect();
                            int[] array1 = new int[2];
                            int[] array2 = new int[2];

                            int maxAreaCover = 0;
                            for (int pos = 0; pos < wcGroupFrag.slotLayout.getChildCount(); pos++) {
                                View requestedView = wcGroupFrag.slotLayout.getChildAt(pos);
                                // Hidden or gone slots never count as drop targets.
                                if (requestedView.getVisibility() != View.VISIBLE) continue;

                                View activeElement = requestedView.findViewById(R.id.complete_phrase_top_layout_1);
                                targetView.getDrawingRect(anchorRect);
                                targetView.getLocationOnScreen(array1);
                                anchorRect.offset(array1[0], array1[1]);

                                activeElement.getDrawingRect(dragRect);
                                activeElement.getLocationOnScreen(array2);
                                dragRect.offset(array2[0], array2[1]);

                                int enclosedWidth = Math.max(0, Math.min(anchorRect.right, dragRect.right)
                                        - Math.max(anchorRect.left, dragRect.left));
                                int enclosedHeight = Math.max(0, Math.min(anchorRect.bottom, dragRect.bottom)
                                        - Math.max(anchorRect.top, dragRect.top));
                                // Clamping each side at zero keeps disjoint rectangles at area 0,
                                // so they never count.
                                int areaSize = enclosedHeight * enclosedWidth;

                                if (areaSize > 0 && areaSize > maxAreaCover) {
                                    // The slot's tag must be an Integer; it becomes the drop
                                    // index.
                                    dropIndex = (int) requestedView.getTag();
                                    maxAreaCover = areaSize;
                                }
                            }
                        }
                        // firstSlot takes the result even when it is -1, so a miss clears any
                        // earlier choice.
                        wcGroupFrag.firstSlot = dropIndex;

                        // No slot hit or no second slot set: selection and pending tag are cleared
                        // and the copy goes back to where it started.
                        if (wcGroupFrag.firstSlot == -1
                                || wcGroupFrag.secondSlot == -1) {
                            wcGroupFrag.setSelectedSlot(-1);
                            wcGroupFrag.setPendingTag(-1);
                            wcGroupFrag.returnToOrigin(draggedView, targetView, wcComponentsLocation[0], wcComponentsLocation[1]);
                            break;
                        }

                        // The copy is re-tagged with the slot index so later code sees which slot
                        // it fills.
                        if (wcGroupFrag.isSlotFree()) {
                            int[] coordset = wcGroupFrag.getSlotLocation(wcGroupFrag.firstSlot);
                            targetView.setTag(wcGroupFrag.firstSlot);
                            wcGroupFrag.animateToPosition(draggedView, targetView, coordset[0], coordset[1]);
                            wcGroupFrag.updateProgress(1);
                            break;
                        }

                        // Occupied slot: the selection is cleared, the first slot is passed to
                        // setSlotHighlight, and the copy is sent toward the answer view paired
                        // with secondSlot.
                        wcGroupFrag.setSelectedSlot(-1);
                        View phraseView = draggedView;
                        View dragCopy = targetView;
                        View wrongValueSlot = wcGroupFrag.findSlotView(wcGroupFrag.firstSlot, true);
                        View wrongValueState = wrongValueSlot != null ? wrongValueSlot.findViewById(R.id.complete_phrase_top_layout_2) : null;
                        wcGroupFrag.setSlotHighlight(wrongValueState, true);

                        int targetPairingSlot = wcGroupFrag.secondSlot;
                        int[] targetSlotLocation = new int[2];
                        // The paired answer view is the answerLayout child whose Integer tag
                        // equals secondSlot; if none matches, the coordinates stay (0, 0).
                        if (wcGroupFrag.answerLayout != null && wcGroupFrag.answerLayout.getChildCount() > 0) {
                            for (int idx = 0; idx < wcGroupFrag.answerLayout.getChildCount(); idx++) {
                                View candidate = wcGroupFrag.answerLayout.getChildAt(idx);
                                if ((int) candidate.getTag() == targetPairingSlot) {
                                    targetSlotLocation = ViewPositions.locate(wcGroupFrag.container, candidate);
                                    break;
                                }
                            }
                        }

                        int linkedSlotX = targetSlotLocation[0];
                        int linkedSlotY = targetSlotLocation[1];
                        if (phraseView != null) {
                            // Each such drop raises attemptCount; from the second attempt, or when
                            // the word has one character, hintCount is set to 0.
                            wcGroupFrag.attemptCount++;
                            if (wcGroupFrag.attemptCount > 1 || wcGroupFrag.wordData.word.length() == 1)
                                wcGroupFrag.hintCount = 0;

                            ((wpActivity) wcGroupFrag.activityRef.get()).setTouchEnabled(0);
                            // The copy's tag is recorded once in selectedTags, a list created on
                            // first use; repeats are not added.
                            if (dragCopy.getTag() != null) {
                                int tileTag = (int) dragCopy.getTag();
                                if (wcGroupFrag.selectedTags == null) wcGroupFrag.selectedTags = new ArrayList<>();
                                if (!wcGroupFrag.selectedTags.contains(tileTag)) {
                                    wcGroupFrag.selectedTags.add(tileTag);
                                }
                            }
                            int animateableDelay = wcGroupFrag.animDelay;
                            int animTimer = wcGroupFrag.highlightBg;
                            View selectedList = dragCopy.findViewById(R.id.complete_phrase_top_layout_2);
                            // The copy's inner layout gets the host's highlightBg drawable before
                            // the fade runs.
                            selectedList.setBackground(wcGroupFrag.context.getDrawable(animTimer));

                            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(selectedList, View.ALPHA, 0f, 2f);
                            // PhraseFillAnimationListener gets the host's delay, both views and
                            // the paired slot position, so the move to that slot is handled there.
                            fadeIn.addListener(new PhraseFillAnimationListener(wcGroupFrag, selectedList, animateableDelay,
                                    phraseView, dragCopy, linkedSlotX, linkedSlotY));

                            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(selectedList, View.ALPHA, 1f);

                            AnimatorSet animSet = new AnimatorSet();
                            animSet.playSequentially(fadeIn, fadeOut);
                            animSet.setInterpolator(new LinearInterpolator());
                            // setDuration on the set applies to each animator, giving two 350 ms
                            // steps, 700 ms in all.
                            animSet.setDuration(350L);
                            animSet.start();
                        }

                        // Reached when the wrong-slot path finishes, whether or not the fade ran.
                        wcGroupFrag.refreshState();
                        break;
                }
                return true;
            }
            case 2: {
                // Choice mode follows the single-drag flow but only checks isFinished, has no
                // canDrag flag and also accepts an item whose tag equals currentIndex.
                ChoiceDragFragment choiceDragFrag = (ChoiceDragFragment) host;
                if (choiceDragFrag.isFinished) {
                    return true;
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (choiceDragFrag.getActivity() != null) {
                            targetView = choiceDragFrag.inflater.inflate(R.layout.drag_item_layout, null);
                            View dragTexture = targetView.findViewById(R.id.drag_item_color_background);
                            dragTexture.setBackground(choiceDragFrag.getActivity().getDrawable(2131230931));

                            TextView textView = targetView.findViewById(R.id.drag_item_text);
                            TextView oldTextView = v.findViewById(R.id.drag_item_text);
                            String text = oldTextView.getText().toString();
                            textView.setText(text);

                            wcComponentsLocation = choiceDragFrag.getScreenLocation(v, false);

                            targetView.setX(wcComponentsLocation[0]);
                            targetView.setY(wcComponentsLocation[1]);

                            choiceDragFrag.container.addView(targetView);

                            if (targetView != null) {
                                offsetX = wcComponentsLocation[0] - event.getRawX();
                                offsetY = wcComponentsLocation[1] - event.getRawY();
                            }
                            draggedView = v.findViewById(R.id.drag_item_color_background);
                            draggedView.setVisibility(View.INVISIBLE);
                            choiceDragFrag.updateProgress(-1);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (draggedView != null) {
                            if (draggedView.getVisibility() != View.INVISIBLE) {
                                draggedView.setVisibility(View.INVISIBLE);
                            }
                        }

                        if (targetView != null) {
                            targetView.animate()
                                    .x(offsetX + event.getRawX())
                                    .y(offsetY + event.getRawY())
                                    .setDuration(0)
                                    .start();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        int dragIndex = (int) v.getTag();
                        float offsetXPos = Math.abs(targetView.getX() - wcComponentsLocation[0]);
                        float offsetYPos = Math.abs(targetView.getY() - wcComponentsLocation[1]);

                        // Barely moved: treat it as a tap on the item
                        if (offsetXPos < 25.0F && offsetYPos < 25.0F) {
                            // Accepted when the tag matches currentIndex or the host's
                            // isAcceptable says so; either way the placed tag is currentIndex.
                            if (choiceDragFrag.currentIndex == dragIndex
                                    || choiceDragFrag.isAcceptable(v)) {
                                int tag_set = choiceDragFrag.currentIndex;
                                int[] answerLocation = choiceDragFrag.getScreenLocation(choiceDragFrag.answerView, true);
                                float endX = answerLocation[0] - v.getWidth() / 2.0F;
                                float endY = answerLocation[1] - v.getHeight() / 2.0F;

                                // placedTags gets the value from before the increment, as in mode
                                // 0.
                                choiceDragFrag.currentIndex++;
                                choiceDragFrag.placedTags.add(tag_set);

                                draggedView.setVisibility(View.INVISIBLE);
                                v.setOnTouchListener(null);

                                choiceDragFrag.animateToSlot(draggedView, targetView, endX, endY, tag_set);
                                choiceDragFrag.updateProgress(1);
                                ((wpActivity) choiceDragFrag.activityRef.get()).setTouchEnabled(1);
                            } else {
                                // A rejected tap here sets dropAttempts to 0 and turns activity
                                // touch off.
                                choiceDragFrag.dropAttempts = 0;

                                ((wpActivity) choiceDragFrag.activityRef.get()).setTouchEnabled(0);

                                choiceDragFrag.container.removeView(targetView);
                                draggedView.setVisibility(View.VISIBLE);

                                ObjectAnimator origin = ObjectAnimator.ofFloat(draggedView, View.ALPHA, 0.35f);
                                ObjectAnimator returnObj = ObjectAnimator.ofFloat(draggedView, View.ALPHA, 1f);

                                AnimatorSet animatorSet = new AnimatorSet();
                                animatorSet.playSequentially(returnObj, origin);
                                animatorSet.setInterpolator(new LinearInterpolator());
                                animatorSet.setDuration(125);
                                // DragReturnListener gets mode 3 in this branch.
                                animatorSet.addListener(new DragReturnListener(choiceDragFrag, draggedView, (byte) 3));
                                animatorSet.start();

                                choiceDragFrag.resetDrag();
                            }
                        } else {
                            Rect viewRect = new Rect();
                            Rect itemRect = new Rect();
                            int[] view2 = new int[2];
                            int[] item2 = new int[2];

                            // drop zone bounds on screen
                            View dropZone = choiceDragFrag.dropZone;
                            dropZone.getDrawingRect(viewRect);
                            dropZone.getLocationOnScreen(view2);
                            viewRect.offset(view2[0], view2[1]);

                            // dragged copy bounds on screen
                            targetView.getDrawingRect(itemRect);
                            targetView.getLocationOnScreen(item2);
                            itemRect.offset(item2[0], item2[1]);

                            // Any overlap with the drop zone counts as a drop, as in mode 0.
                            if (viewRect.intersect(itemRect)) {
                                if (choiceDragFrag.currentIndex == dragIndex
                                        || choiceDragFrag.isAcceptable(v)) {
                                    int tag_set = choiceDragFrag.currentIndex;
                                    int[] answerLocation = choiceDragFrag.getScreenLocation(choiceDragFrag.answerView, true);
                                    float endX = answerLocation[0] - v.getWidth() / 2.0F;
                                    float endY = answerLocation[1] - v.getHeight() / 2.0F;

                                    choiceDragFrag.currentIndex++;
                                    choiceDragFrag.placedTags.add(tag_set);

                                    v.setOnTouchListener(null);

                                    choiceDragFrag.animateToSlot(draggedView, targetView, endX, endY, tag_set);
                                    choiceDragFrag.updateProgress(1);
                                    ((wpActivity) choiceDragFrag.activityRef.get()).setTouchEnabled(1);
                                } else {
                                    // A wrong drop flashes the copy's background before the return
                                    // is passed to the listener.
                                    choiceDragFrag.dropAttempts = 0;

                                    View slotColorStatus = targetView.findViewById(R.id.drag_item_color_background);

                                    View firstView = draggedView;
                                    View thirdView = targetView;
                                    float coordinateX = wcComponentsLocation[0];
                                    float coordinateY = wcComponentsLocation[1];

                                    ObjectAnimator origin = ObjectAnimator.ofFloat(slotColorStatus, View.ALPHA, 0.35f);
                                    ObjectAnimator returnObj = ObjectAnimator.ofFloat(slotColorStatus, View.ALPHA, 1f);

                                    AnimatorSet animatorSet = new AnimatorSet();
                                    animatorSet.playSequentially(returnObj, origin);
                                    animatorSet.setInterpolator(new LinearInterpolator());
                                    animatorSet.setDuration(100);
                                    // DragDropAnimationListener gets mode 1 in this branch.
                                    animatorSet.addListener(new DragDropAnimationListener(choiceDragFrag, slotColorStatus, firstView, thirdView, coordinateX, coordinateY, (byte) 1));
                                    animatorSet.start();

                                    choiceDragFrag.resetDrag();

                                    ((wpActivity) choiceDragFrag.activityRef.get()).setTouchEnabled(0);
                                }
                            } else {
                                View view1 = draggedView;
                                View view3 = targetView;
                                int x = wcComponentsLocation[0];
                                int y = wcComponentsLocation[1];

                                // A miss sends the copy back to the start position through the
                                // host's returnDrag.
                                choiceDragFrag.returnDrag(view1, view3, x, y);
                                choiceDragFrag.resetDrag();
                            }
                        }
                        break;
                }
                return true;
            }
            default: {
                // Letter mode: every event is ignored once currentIndex has passed the last
                // letter; with 5 letters, index 5 stops all dragging.
                LetterDragFragment letterDragFrag = (LetterDragFragment) host;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (letterDragFrag.currentIndex <= letterDragFrag.letters.length - 1) {
                            targetView = letterDragFrag.inflater.inflate(R.layout.drag_item_layout, null);
                            View dragTexture = targetView.findViewById(R.id.drag_item_color_background);
                            // The background is loaded from getActivity() without a null check,
                            // unlike modes 0 and 2.
                            dragTexture.setBackground(letterDragFrag.getActivity().getDrawable(2131230931));

                            TextView textView = targetView.findViewById(R.id.drag_item_text);
                            TextView oldTextView = v.findViewById(R.id.drag_item_text);
                            String text = oldTextView.getText().toString();
                            textView.setText(text);

                            wcComponentsLocation = letterDragFrag.getScreenLocation(v, false);

                            targetView.setX(wcComponentsLocation[0]);
                            targetView.setY(wcComponentsLocation[1]);

                            letterDragFrag.container.addView(targetView);

                            if (targetView != null) {
                                offsetX = wcComponentsLocation[0] - event.getRawX();
                                offsetY = wcComponentsLocation[1] - event.getRawY();
                            }
                            draggedView = v.findViewById(R.id.drag_item_color_background);
                            draggedView.setVisibility(View.INVISIBLE);
                            letterDragFrag.updateProgress(-1);
                        }
                        break;
                    // ACTION_UP is listed before ACTION_MOVE here; the order of switch cases does
                    // not change behaviour.
                    case MotionEvent.ACTION_UP:
                        if (letterDragFrag.currentIndex <= letterDragFrag.letters.length - 1) {
                            // The same currentIndex guard means a release after the last letter is
                            // placed does nothing, leaving any copy as it is.
                            int dragIndex = (int) v.getTag();
                            float offsetXPos = Math.abs(targetView.getX() - wcComponentsLocation[0]);
                            float offsetYPos = Math.abs(targetView.getY() - wcComponentsLocation[1]);

                            // Barely moved: treat it as a tap on the item
                            if (offsetXPos < 25.0F && offsetYPos < 25.0F) {
                                if (letterDragFrag.currentIndex == dragIndex
                                        || letterDragFrag.isAcceptable(v)) {
                                    int tag_set = letterDragFrag.currentIndex;
                                    int[] answerLocation = letterDragFrag.getScreenLocation(letterDragFrag.answerView, true);
                                    float endX = answerLocation[0] - v.getWidth() / 2.0F;
                                    float endY = answerLocation[1] - v.getHeight() / 2.0F;

                                    letterDragFrag.currentIndex++;
                                    letterDragFrag.placedTags.add(tag_set);

                                    // Letter mode never calls setTouchEnabled, so activity touch
                                    // stays as it was.
                                    draggedView.setVisibility(View.INVISIBLE);
                                    v.setOnTouchListener(null);

                                    letterDragFrag.animateToSlot(draggedView, targetView, endX, endY, tag_set);
                                    letterDragFrag.updateProgress(1);
                                } else {
                                    // A rejected tap sets dropAttempts to 0, removes the copy and
                                    // flashes the original.
                                    letterDragFrag.dropAttempts = 0;

                                    letterDragFrag.container.removeView(targetView);
                                    draggedView.setVisibility(View.VISIBLE);

                                    ObjectAnimator origin = ObjectAnimator.ofFloat(draggedView, View.ALPHA, 0.35f);
                                    ObjectAnimator returnObj = ObjectAnimator.ofFloat(draggedView, View.ALPHA, 1f);

                                    AnimatorSet animatorSet = new AnimatorSet();
                                    animatorSet.playSequentially(returnObj, origin);
                                    animatorSet.setInterpolator(new LinearInterpolator());
                                    animatorSet.setDuration(125);
                                    // DragReturnListener gets mode 5 in this branch.
                                    animatorSet.addListener(new DragReturnListener(letterDragFrag, draggedView, (byte) 5));
                                    animatorSet.start();

                                    letterDragFrag.resetDrag();
                                }
                            } else {
                                Rect viewRect = new Rect();
                                Rect itemRect = new Rect();
                                int[] view2 = new int[2];
                                int[] item2 = new int[2];

                                // drop zone bounds on screen
                                View dropZone = letterDragFrag.dropZone;
                                dropZone.getDrawingRect(viewRect);
                                dropZone.getLocationOnScreen(view2);
                                viewRect.offset(view2[0], view2[1]);

                                // dragged copy bounds on screen
                                targetView.getDrawingRect(itemRect);
                                targetView.getLocationOnScreen(item2);
                                itemRect.offset(item2[0], item2[1]);

                                // Any overlap with the drop zone counts as a drop.
                                if (viewRect.intersect(itemRect)) {
                                    if (letterDragFrag.currentIndex == dragIndex
                                            || letterDragFrag.isAcceptable(v)) {
                                        int tag_set = letterDragFrag.currentIndex;
                                        int[] answerLocation = letterDragFrag.getScreenLocation(letterDragFrag.answerView, true);
                                        float endX = answerLocation[0] - v.getWidth() / 2.0F;
                                        float endY = answerLocation[1] - v.getHeight() / 2.0F;

                                        // placedTags receives the index from before the increment.
                                        letterDragFrag.currentIndex++;
                                        letterDragFrag.placedTags.add(tag_set);

                                        v.setOnTouchListener(null);

                                        letterDragFrag.animateToSlot(draggedView, targetView, endX, endY, tag_set);
                                        letterDragFrag.updateProgress(1);
                                    } else {
                                        letterDragFrag.dropAttempts = 0;

                                        View slotColorStatus = targetView.findViewById(R.id.drag_item_color_background);

                                        View firstView = draggedView;
                                        View thirdView = targetView;
                                        float coordinateX = wcComponentsLocation[0];
                                        float coordinateY = wcComponentsLocation[1];

                                        ObjectAnimator origin = ObjectAnimator.ofFloat(slotColorStatus, View.ALPHA, 0.35f);
                                        ObjectAnimator returnObj = ObjectAnimator.ofFloat(slotColorStatus, View.ALPHA, 1f);

                                        AnimatorSet animatorSet = new AnimatorSet();
                                        animatorSet.playSequentially(returnObj, origin);
                                        animatorSet.setInterpolator(new LinearInterpolator());
                                        animatorSet.setDuration(100);
                                        // DragDropAnimationListener gets mode 2 in this branch.
                                        animatorSet.addListener(new DragDropAnimationListener(letterDragFrag, slotColorStatus, firstView, thirdView, coordinateX, coordinateY, (byte) 2));
                                        animatorSet.start();

                                        letterDragFrag.resetDrag();
                                    }
                                } else {
                                    View view1 = draggedView;
                                    View view3 = targetView;
                                    int x = wcComponentsLocation[0];
                                    int y = wcComponentsLocation[1];

                                    // A miss returns the copy to the start position and resets the
                                    // drag.
                                    letterDragFrag.returnDrag(view1, view3, x, y);
                                    letterDragFrag.resetDrag();
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moves are also ignored once all letters are placed.
                        if (letterDragFrag.currentIndex <= letterDragFrag.letters.length - 1) {
                            if (draggedView != null) {
                                if (draggedView.getVisibility() != View.INVISIBLE) {
                                    draggedView.setVisibility(View.INVISIBLE);
                                }
                            }

                            if (targetView != null) {
                                targetView.animate()
                                        .x(offsetX + event.getRawX())
                                        .y(offsetY + event.getRawY())
                                        .setDuration(0)
                                        .start();
                            }
                        }
                        break;
                }
                // Returning true keeps the remaining events of the gesture coming to this
                // listener.
                return true;
            }
        }
    }
}
