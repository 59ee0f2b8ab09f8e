/*
 * A scroll helper over a ChipsLayoutManager whose byte mode picks the axis: mode 0 uses the left
 * and right border views, scrolls through W and builds a byte-0 ChipsAnimator, while any other
 * mode uses the top and bottom border views, X and a byte-1 animator. canScrollNext answers only
 * in mode 0 and canScrollPrevious only in the other modes, returning false otherwise; both cast
 * the shared canvas to ChipsState.
 */
package unnamed;

import android.content.Context;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public final class ChipsLayoutStrategy extends ScrollHelperBase {
    public ChipsLayoutManager chipsLayoutManager;
    public final byte mode;

    public ChipsLayoutStrategy(ChipsLayoutManager chipsLayoutManager, ChipsCanvas chipsCanvas, ChipsLayoutManager chipsLayoutManager1, final byte mode) {
        super(chipsLayoutManager, chipsCanvas, chipsLayoutManager1);
        this.mode = mode;
    }

    @Override
    public final boolean canScrollNext() {
        boolean result = false;
        switch (this.mode) {
            case 0: {
                ChipsState chipsState = (ChipsState) this.canvas;
                // Runs before leftView, rightView, minPosition and maxPosition are read from the
                // same ChipsState.
                chipsState.findBorderViews();
                ChipsLayoutManager chipsLayoutManager = this.chipsLayoutManager;
                if (chipsLayoutManager.y() > 0) {
                    int left = androidx.recyclerview.widget.e.D(chipsState.leftView);
                    int right = androidx.recyclerview.widget.e.G(chipsState.rightView);
                    // The result becomes the manager's v if any of these holds: minPosition is not
                    // 0, maxPosition is not I() minus 1, leftView's e.D value is below K(), or
                    // rightView's e.G value exceeds o minus L(); otherwise it stays false.
                    if (chipsState.minPosition.intValue() != 0 || chipsState.maxPosition.intValue() != chipsLayoutManager.I() - 1 || left < chipsLayoutManager.K() || right > chipsLayoutManager.o - chipsLayoutManager.L()) {
                        result = chipsLayoutManager.v;
                    }
                }
                return result;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean canScrollPrevious() {
        boolean result = false;
        switch (this.mode) {
            case 0:
                break;
            default: {
                ChipsState chipsState = (ChipsState) this.canvas;
                chipsState.findBorderViews();
                ChipsLayoutManager chipsLayoutManager = this.chipsLayoutManager;
                if (chipsLayoutManager.y() > 0) {
                    int top = androidx.recyclerview.widget.e.H(chipsState.topView);
                    int bottom = androidx.recyclerview.widget.e.B(chipsState.bottomView);
                    // Mirror of the mode-0 test: only when minPosition is 0, maxPosition is I()
                    // minus 1, topView's e.H value is at least M() and bottomView's e.B value is
                    // at most p minus J() does the result stay false; otherwise it is the
                    // manager's v.
                    if (chipsState.minPosition.intValue() == 0 && chipsState.maxPosition.intValue() == chipsLayoutManager.I() - 1 && top >= chipsLayoutManager.M() && bottom <= chipsLayoutManager.p - chipsLayoutManager.J()) {
                        break;
                    }
                    result = chipsLayoutManager.v;
                }
                break;
            }
        }
        return result;
    }

    @Override
    public final ChipsAnimatorBase createAnimator(Context context, int i, ViewSource viewSource) {
        switch (this.mode) {
            case 0: {
                return new ChipsAnimator(this, context, viewSource, i, (byte) 0);
            }
            default: {
                return new ChipsAnimator(this, context, viewSource, i, (byte) 1);
            }
        }
    }

    @Override
    public final void scroll(int i) {
        switch (this.mode) {
            case 0: {
                chipsLayoutManager.W(i);
                break;
            }
            default: {
                chipsLayoutManager.X(i);
                break;
            }
        }
    }
}
