/*
 * One drag round in which a single article tile must land before a word. isAcceptable checks a
 * tile against the record's prefix, animateToSlot moves the accepted copy into place and then ends
 * the game, and resetDrag allows dragging again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.norvotix.indonesian.R;

/**
 * The article game of the words (GlobalLayoutListener case 1): the word's picture and text, and
 * its article with one other of the language to drag before it.
 */
public class WordDragFragment extends SingleDragFragment {
    // set by the session that opens the game: the app (2 words) and the word
    public int contentType;
    public int itemId;
    public TextView prefixText;

    /**
     * The article goes before the word.
     */
    public void refreshUi() {
        wireDrag(prefixText);
    }

    /**
     * The hint button: the word's article blinks in the row.
     */
    public void showHint() {
        if (record != null) {
            // Spaces are stripped, so a prefix "der " matches a tile reading "der".
            blinkItem(flowLayout, record.prefix.replace(" ", ""));
        }
    }

    /**
     * Only the word's own article.
     */
    @Override
    public boolean isAcceptable(View item) {
        TextView text = item.findViewById(R.id.drag_item_text);
        // Needs record set, unlike showHint, which checks it; the tile must match the prefix
        // exactly apart from spaces.
        return text != null && text.getText().toString().equals(record.prefix.replace(" ", ""));
    }

    /**
     * The copy moves before the word; then the article shows there and the game is over.
     */
    @Override
    public void animateToSlot(View original, View copy, float x, float y, int tag) {
        copy.animate().x(x).y(y).setDuration(250L).withEndAction(() -> {
            // The copy stays on screen for the whole 250 ms move and is removed only at its end,
            // just before prefixText appears.
            container.removeView(copy);
            placedCount++;
            prefixText.setVisibility(View.VISIBLE);
            isFinished = true;
        }).start();
    }

    /**
     * The item is back in the row: it can be taken up again.
     */
    @Override
    public void resetDrag() {
        canDrag = true;
    }
}
