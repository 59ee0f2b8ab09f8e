/*
 * Channel wrapper that routes each new call through the managed core's current config selector.
 * Until a selector arrives, the reference holds the UNINITIALIZED marker, and new calls come back
 * as delayed calls handed over through tasks on the core's sync executor. updateState installs a
 * selector and, on the first one only, makes each pending delayed call reprocess. pickCall then
 * either attaches a per-method config and calls through the direct channel, or wraps the call in a
 * selector call.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingChannel extends CallChannel {
    public final String authority;
    public final AtomicReference pickerRef;
    public final DirectChannel subchannelHelper;
    public final ManagedChannelCore channelImpl;

    public DelegatingChannel(ManagedChannelCore channelCore, String str) {
        this.channelImpl = channelCore;
        this.pickerRef = new AtomicReference(ManagedChannelCore.UNINITIALIZED);
        this.subchannelHelper = new DirectChannel(this);
        Checks.checkNotNull(str, "authority");
        this.authority = str;
    }

    @Override
    public final String authority() {
        return this.authority;
    }

    @Override
    public final CallBase newCall(MethodInfo methodInfo, CallSettings callSettings) {
        SerialExecutor executor = this.channelImpl.syncContext;
        UninitializedSelector uninitialized = ManagedChannelCore.UNINITIALIZED;
        // Fast path: once any selector, null included, has been installed, the call is built at
        // once.
        if (this.pickerRef.get() != uninitialized) {
            return pickCall(methodInfo, callSettings);
        }
        executor.execute(new ChannelTask(this, (byte) 2));
        // Checked again after the task is handed over, because the executor may already have run
        // it and set a selector.
        if (this.pickerRef.get() != uninitialized) {
            return pickCall(methodInfo, callSettings);
        }
        // With no selector yet, a shut-down core gets a closed call instead of a delayed one.
        if (this.channelImpl.shutdown.get()) {
            return new ClosedCall((byte) 2);
        }
        CallContext context = CallContext.current();
        DelayedCall pendingCall = new DelayedCall(this, context, methodInfo, callSettings);
        // The delayed call returns to the caller at once, and handing it to the core runs on the
        // sync executor.
        executor.execute(new TaskRunner((byte) 6, this, pendingCall, false));
        return pendingCall;
    }

    public final CallBase pickCall(MethodInfo args, CallSettings callOptions) {
        ConfigSelector pickResult = (ConfigSelector) this.pickerRef.get();
        DirectChannel helper = this.subchannelHelper;
        // A null selector means no config, so the call goes straight to the direct channel with
        // its options unchanged.
        if (pickResult != null) {
            boolean z = pickResult instanceof DefaultConfigSelector;
            ManagedChannelCore channel = this.channelImpl;
            if (z) {
                ServiceConfig ldsUpdate = ((DefaultConfigSelector) pickResult).config;
                // The lookup tries the full method name, then the service name, then the default
                // config. For example, with no entry for the method but one for its service, the
                // service config is attached.
                MethodConfig pathConfig = (MethodConfig) ldsUpdate.methodConfigs.get((String) args.fullName);
                if (pathConfig == null) {
                    String key = (String) args.serviceName;
                    pathConfig = (MethodConfig) ldsUpdate.serviceConfigs.get(key);
                }
                if (pathConfig == null) {
                    pathConfig = ldsUpdate.defaultConfig;
                }
                if (pathConfig != null) {
                    callOptions = callOptions.withOption(MethodConfig.KEY, pathConfig);
                }
                return helper.newCall(args, callOptions);
            }
            // Any other selector type is wrapped per call, together with the direct channel and
            // the core's call executor.
            return new SelectorCall(pickResult, helper, channel.callExecutor, args, callOptions);
        } else {
            return helper.newCall(args, callOptions);
        }
    }

    public final void updateState(ConfigSelector pickResult) {
        ConfigSelector prev = (ConfigSelector) this.pickerRef.get();
        this.pickerRef.set(pickResult);
        // Only the first change away from UNINITIALIZED replays pending calls; later updates just
        // swap the selector.
        if (prev == ManagedChannelCore.UNINITIALIZED) {
            Collection pending = this.channelImpl.pendingCalls;
            if (pending != null) {
                for (DelayedCall delayed : (Collection<DelayedCall>) pending) {
                    delayed.reprocess();
                }
            }
        }
    }
}
