/*
 * Dialog subclass that adds an untyped owner field for the close listener's holder.
 */
package unnamed;

/**
 * Controls a popup; its owner (a ListenerBox) holds the close listener.
 */
public class PopupController extends BaseDialog {
    public Object owner;
}
