/*
 * Callback that passes its stored boolean to a StateListener: mode 0 calls setEnabled, any other
 * mode calls setActive. An argument that is not a StateListener throws ClassCastException.
 */
package unnamed;

public final class BooleanSetterConsumer implements ObjectCallback {
    public final byte mode;
    public final boolean booleanArg;

    public BooleanSetterConsumer(byte mode, boolean booleanArg) {
        this.mode = mode;
        this.booleanArg = booleanArg;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ((StateListener) obj).setEnabled(this.booleanArg);
                break;
            default:
                ((StateListener) obj).setActive(this.booleanArg);
                break;
        }
    }
}
