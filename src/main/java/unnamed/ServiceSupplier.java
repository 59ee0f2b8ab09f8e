/*
 * Supplier whose kind decides what get returns. Kinds 0 to 2 give the performance config, remote
 * config manager and session manager singletons. Kinds 3 and 4 give a new state or store object,
 * kind 5 a main-thread Handler, and any other kind a new scheduled executor with five threads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceSupplier implements InstanceSupplier {
    public final byte kind;

    public ServiceSupplier(LettersClickListener lettersClickListener, byte kind) {
        this.kind = kind;
    }

    public ServiceSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                PerfConfig config = PerfConfig.getInstance();
                // The singletons and the executor go through checkProvidesNotNull before they are
                // returned; the new objects and the Handler do not.
                TensorOps.checkProvidesNotNull(config);
                return config;
            case 1:
                RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
                TensorOps.checkProvidesNotNull(remoteConfigManager);
                return remoteConfigManager;
            case 2:
                SessionManager sessionManager = SessionManager.getInstance();
                TensorOps.checkProvidesNotNull(sessionManager);
                return sessionManager;
            case 3:
                return new ProvidedState();
            case 4:
                return new ProvidedStore();
            case 5:
                return new Handler(Looper.getMainLooper());
            default:
                // Each call on this branch builds a separate thread pool.
                ScheduledExecutorService executor = Executors.newScheduledThreadPool(5, new ThreadFactoryVariant((byte) 3));
                TensorOps.checkProvidesNotNull(executor);
                return executor;
        }
    }
}
