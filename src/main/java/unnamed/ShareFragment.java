/*
 * Shows the share card as a dialog fragment. onCreateView inflates the card and keeps the
 * inflater. onViewCreated reads the tile padding and the board, then waits for the matrix
 * container's layout pass by handing this fragment, the board and the matrix to a
 * GlobalLayoutTask. q then closes the card, either normally or allowing state loss.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.norvotix.indonesian.R;

/**
 * The daily challenge's share card: the board of today's tries is drawn once laid out
 * (GlobalLayoutTask kind 2), then captured and shared (ActionRunnable2 kind 14), and the card
 * closes.
 */
public class ShareFragment extends DialogFragment {
    public LayoutInflater inflater;
    public View boardView;
    // the padding of a tile of the board, in px
    public int tilePadding;

    public void showDialog(FragmentManager manager, String tag) {
        // Calls show, which commits the fragment transaction that displays the card.
        show(manager, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.ch_share_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before the layout listener is added, so the padding is set before the layout
        // callback can run.
        tilePadding = getResources().getDimensionPixelSize(R.dimen.share_tile_padding);
        boardView = view.findViewById(R.id.shareBoard);
        LinearLayout matrix = boardView.findViewById(R.id.matrixContainer);
        // The board is drawn only after a global layout, because the matrix has no measured size
        // until then.
        matrix.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutTask(this, boardView, matrix, (byte) 2));
    }

    /**
     * Closes the card (allowStateLoss: also after the state was saved).
     */
    public void q(boolean allowStateLoss, boolean fromOnDismiss) {
        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws once the
        // state has been saved.
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
