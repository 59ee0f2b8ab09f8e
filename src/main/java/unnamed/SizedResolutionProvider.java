/*
 * Wraps a StateItem through BaseProxy and reports fixed dimensions: a given Size overrides the
 * inherited delegate's size. With a null Size, the delegate's getX and getY are copied once at
 * construction.
 */
package unnamed;

import android.util.Size;

public final class SizedResolutionProvider extends BaseProxy {
    public final Object lock = new Object();
    public final OutputConfig outputConfig;

    public final int width;

    public final int height;

    public SizedResolutionProvider(StateItem item, Size size, OutputConfig outputConfig) {
        super(item);
        // With a null size the values are taken from the delegate at this point only; later
        // changes to the delegate do not reach getX or getY.
        if (size == null) {
            this.width = delegate.getX();
            this.height = delegate.getY();
        } else {
            this.width = size.getWidth();
            this.height = size.getHeight();
        }
        this.outputConfig = outputConfig;
    }

    @Override
    public final OutputConfig getOutputConfig() {
        return this.outputConfig;
    }

    @Override
    public final int getY() {
        return this.height;
    }

    @Override
    public final int getX() {
        return this.width;
    }
}
