/*
 * Bundles a config selector with the channel, executor, method and settings of one call. The
 * constructor asks the channel for the underlying call at once. The underlying call therefore
 * exists from construction on, and because the field is final it is never replaced.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * A call whose config a custom selector picks; the call itself goes through the channel.
 */
public final class SelectorCall extends CallBase {
    public final ConfigSelector selector;
    public final CallChannel channel;
    public final Executor executor;
    public final MethodInfo method;
    public final CallSettings settings;
    public final CallBase call;

    public SelectorCall(ConfigSelector selector, CallChannel channel, Executor executor, MethodInfo method, CallSettings settings) {
        this.selector = selector;
        this.channel = channel;
        this.executor = executor;
        this.method = method;
        this.settings = settings;
        this.call = channel.newCall(method, settings);
    }
}
