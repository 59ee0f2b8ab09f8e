/*
 * Tree node carrying a control-flow outcome. It is either one of four shared label signals (null,
 * undefined, continue, break) or a return signal wrapping the returned node. toString gives the
 * label.
 */
package unnamed;

public final class ControlSignal extends TreeNode {
    public static final ControlSignal NULL_SIGNAL = new ControlSignal("NULL");
    public static final ControlSignal UNDEFINED_SIGNAL = new ControlSignal("UNDEFINED");
    public static final ControlSignal CONTINUE_SIGNAL = new ControlSignal("CONTINUE");
    public static final ControlSignal BREAK_SIGNAL = new ControlSignal("BREAK");
    public final String label;
    public final boolean isReturn;
    public final TreeNode returnValue;

    public ControlSignal(String label) {
        this.label = label;
        isReturn = false;
        returnValue = null;
    }

    /**
     * A return signal always has the label RETURN and a non-null value. getValue yields that
     * value, while label signals give null.
     */
    public ControlSignal(TreeNode returnValue) {
        Checks.notNull(returnValue);
        label = "RETURN";
        isReturn = true;
        this.returnValue = returnValue;
    }

    @Override
    public final Object getValue() {
        return returnValue;
    }

    @Override
    public final String toString() {
        return label;
    }
}
