/*
 * Carries either a billing listener or a confirmation target, chosen by the kind byte given at
 * construction. onConfirmed acts only on a yes answer; a no leaves the group and the dispatcher
 * untouched.
 */
package unnamed;

/**
 * Kind 14: holds the listener the billing manager tells of purchases (a PurchaseListener). As an
 * answer to a question (ActionDispatcher2): kind 3 closing a favourites group with changes (target
 * the FavoriteGroupFragment), kind 27 the question of a content screen's dialog (target the
 * ActionDispatcher2 that asked; yes goes on to the dispatcher's next step).
 */
public final class PurchaseListenerHolder implements ConfirmListener {
    public final byte kind;
    public Object listener;

    /**
     * The boolean is not read, and target stays null; only kind and, later, listener carry state.
     */
    public PurchaseListenerHolder(byte kind, boolean unused) {
        this.kind = kind;
    }

    public Object target;

    public PurchaseListenerHolder(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfirmed(boolean confirmed) {
        // Kind 3 is the only case with its own branch; kind 27 and every other kind share the
        // default, which calls onNext on the target as an ActionDispatcher2.
        switch (kind) {
            case 3: {
                if (confirmed) {
                    FavoriteGroupFragment group = (FavoriteGroupFragment) target;
                    // close gets the group's own context, cast to HostActivity, together with its
                    // state.
                    group.close((HostActivity) group.context, group.state);
                }
                break;
            }
            case 27:
            default:
                if (confirmed) {
                    ((ActionDispatcher2) target).onNext();
                }
                break;
        }
    }
}
