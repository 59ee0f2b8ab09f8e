package unnamed;

import java.util.ArrayList;

/**
 * Contract for a render target with config, listener, mode and lifecycle calls. By default a
 * placeholder completes immediately with a new PlaceholderValue regardless of the count, and
 * events are ignored.
 */
public interface RenderTarget2 {
    default PendingResult createPlaceholder(int count) {
        return ComponentBinder.immediate(new PlaceholderValue());
    }

    PendingResult layoutRange(ArrayList items, int start, int end);

    RenderConfig getConfig();

    void setConfig(RenderConfig config);

    void setListener(RenderListener listener);

    void setMode(int mode);

    default void onEvent(RenderEvent event) {
    }

    void release();

    void reset();

    RenderDefaults DEFAULT = new RenderDefaults();
}
