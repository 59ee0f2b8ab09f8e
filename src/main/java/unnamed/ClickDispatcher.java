/*
 * Click listener chosen by kind. Every kind, 10 included, focuses the tapped view and asks the
 * input method to show the keyboard for it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A click. Kind 10: a tap on the promo code field brings the keyboard up for it.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public ClickDispatcher(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10:
            default: {
                // Focus comes first, so the keyboard attaches to this field.
                view.requestFocus();
                InputMethodManager keyboard = (InputMethodManager) ((PromoCodePresenter) target).context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService can give null, and then no keyboard is shown.
                if (keyboard != null) {
                    keyboard.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            }
        }
    }
}
