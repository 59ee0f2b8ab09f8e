/*
 * Interaction modes of the zoomable image view; the fling runner sets FLING.
 */
package unnamed;

public enum ZoomState {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM;
}
