/*
 * Turns cards of a find-pairs board on tap and decides whether two turned cards stay open. The
 * fragment holds the one open card (openCard) and a turning flag that all listeners share. A first
 * tap records its card. A second tap either keeps a pair open or schedules both cards to flip
 * back, and blocks all taps until then.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * Kind 1: a tap on a card of the find-pairs rest screen (RestFindPairsFragment) turns it; of two
 * turned cards, a pair (the same page) stays open, others turn back after 700 ms.
 */
public final class PairClickListener implements View.OnClickListener {
    public final RestFindPairsFragment fragment;
    public final ImageTransformData data;
    public final TextView text;
    public final ImageView image;
    public final ViewSwitcher switcher;
    public final byte kind;

    public PairClickListener(RestFindPairsFragment fragment, ImageTransformData data, TextView text, ImageView image, ViewSwitcher switcher, byte kind) {
        this.fragment = fragment;
        this.data = data;
        this.text = text;
        this.image = image;
        this.switcher = switcher;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored while a mismatched pair waits to turn back.
        if (kind != 1 || fragment.turning) {
            return;
        }
        PairClickListener first = fragment.openCard;
        // A second tap on the card already open changes nothing.
        if (first == this) {
            return;
        }
        switcher.showNext();
        // The turned card takes no more taps, and a matched card stays that way. The delayed
        // flip-back re-enables the first card through its switcher's parent.
        view.setClickable(false);
        if (first == null) {
            fragment.openCard = this;
            return;
        }
        fragment.openCard = null;
        if (first.data.page == data.page) {
            return;
        }
        // not a pair: both turn back once seen
        fragment.turning = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            first.switcher.showPrevious();
            switcher.showPrevious();
            ((View) first.switcher.getParent()).setClickable(true);
            view.setClickable(true);
            fragment.turning = false;
        }, 700L);
    }
}
