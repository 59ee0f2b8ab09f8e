/*
 * Runs the target's promo code submission. Kind 25 and every other kind fall to the same branch,
 * so target must be a PromoCodePresenter whatever the kind.
 */
package unnamed;

/**
 * A task run on a click. Kind 25: the promo code dialog's ok button sends the code.
 */
public final class TaskAction implements Runnable {
    public final Object target;
    public final byte kind;

    public TaskAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 25:
            default:
                ((PromoCodePresenter) target).submitPromoCode();
                break;
        }
    }
}
