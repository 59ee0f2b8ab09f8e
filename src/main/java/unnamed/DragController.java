/*
 * Implementers decide what animate and notify do; the interface fixes only the call.
 */
package unnamed;

/**
 * Settles a dragged view: apply(animate, notify).
 */
public interface DragController {
    void apply(boolean animate, boolean notify);
}
