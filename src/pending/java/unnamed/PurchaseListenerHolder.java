package unnamed;

/**
 * Kind 14: holds the listener the billing manager tells of purchases (a PurchaseListener).
 */
public final class PurchaseListenerHolder {
    public final byte kind;
    public Object listener;

    public PurchaseListenerHolder(byte kind, boolean unused) {
        this.kind = kind;
    }
}
