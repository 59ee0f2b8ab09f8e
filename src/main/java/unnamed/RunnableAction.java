/*
 * Switches on kind, but every value reaches the same branch, so any instance closes its target,
 * which must be a PromoCodePresenter, passing false.
 */
package unnamed;

/**
 * An action run on a click. Kind 28: the promo code dialog's cancel button closes it.
 */
public final class RunnableAction implements Runnable {
    public final Object target;
    public final byte kind;

    public RunnableAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 28:
            default:
                ((PromoCodePresenter) target).close(false);
                break;
        }
    }
}
