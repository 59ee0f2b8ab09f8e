/*
 * Turns the keyboard's done or go action into a promo code submission on the PromoCodePresenter
 * target. Every kind runs this branch.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Acts on the keyboard's action key in a field. Kind 2: the promo code field's "done" sends the
 * code (PromoCodePresenter).
 */
public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    public final Object target;
    public final byte kind;

    public EditorActionDispatcher(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (kind) {
            case 2:
            default:
                // Returning true consumes the action, so the keyboard's default handling does not
                // also run. Other actions, such as next, return false and keep the default
                // behaviour.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    ((PromoCodePresenter) target).submitPromoCode();
                    return true;
                }
                return false;
        }
    }
}
