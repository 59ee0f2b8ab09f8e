/*
 * Holds one value with a kind tag. q returns the stored value unchanged for every kind, and invoke
 * only null-checks its argument through getClass. The three-argument constructor ignores its
 * source and time and fixes kind at 2.
 */
package unnamed;

public final class TypedWrapper implements o21, d64 {
    public final byte kind;

    public final Object value;

    public TypedWrapper(Object obj, byte kind) {
        this.kind = kind;
        this.value = obj;
    }

    public TypedWrapper(sf source, Object obj, long time) {
        this.kind = (byte) 2;
        this.value = obj;
    }

    @Override
    public Object q(CallbackHolder holder) {
        byte b = this.kind;
        Object value = this.value;
        return value;
    }

    @Override
    public void invoke(Object o) {
        ((tf) o).getClass();
    }

}
