/*
 * Stand-in for CameraX's SettableSurface: the surface of an edge, set once it exists.
 */
package unnamed;

public class SettableSurface {
    public final ChainedFuture surface = new ChainedFuture();

    public ChainedFuture getSurface() {
        return surface;
    }
}
