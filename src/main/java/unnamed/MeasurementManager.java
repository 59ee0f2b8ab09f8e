/*
 * Process-wide entry point that funnels measurement work onto one background thread. Each query
 * posts a task carrying a ResultHolder, reads the holder with a fixed limit, and falls back to a
 * default when nothing usable comes back. Event listeners are wrapped in proxies and kept in a
 * pair list so each is registered once. Registration goes straight to measurementService when one
 * is set, else through the executor. dataCollectionDisabled is set when the analytics class is
 * absent or when an error asks for it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.BadParcelableException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Pair;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MeasurementManager {
    public static volatile MeasurementManager instance;
    public final ExecutorService executor;
    public final AppMeasurementSdk measurementSdk;
    public boolean dataCollectionDisabled;
    public int instanceIdCounter;
    public volatile long lastSessionTime;
    public volatile MeasurementService measurementService;
    /**
     * Pairs of (listener, ListenerProxy), guarded by synchronizing on the list itself.
     */
    public final ArrayList eventListeners;

    public MeasurementManager(Context context, Bundle bundle) {
        ExecutorThreadFactory threadFactory = new ExecutorThreadFactory(this);
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
        // One worker thread with an unbounded queue runs tasks in submission order. The core
        // timeout lets that thread exit after 60 seconds idle; a new one is made for the next
        // task.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, queue, threadFactory);
        pool.allowCoreThreadTimeOut(true);
        // Wrapping hides the ThreadPoolExecutor so callers cannot cast it back and change its
        // settings.
        this.executor = Executors.unconfigurableExecutorService(pool);
        this.measurementSdk = new AppMeasurementSdk(this);
        this.eventListeners = new ArrayList();
        // The analytics class check only runs when a service configuration was found
        boolean skipAnalyticsCheck = false;
        try {
            String appId = ServiceConfig.getAppId(context);
            if (ServiceAvailability.resolve(context, appId) == null) {
                skipAnalyticsCheck = true;
            }
        } catch (IllegalStateException ignored) {
            skipAnalyticsCheck = true;
        }
        if (!skipAnalyticsCheck) {
            try {
                // With initialize=false the class is only loaded, not initialized. If it is
                // missing, the constructor returns before scheduling the startup task or
                // registering lifecycle callbacks.
                Class.forName("com.google.firebase.analytics.FirebaseAnalytics", false, MeasurementManager.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                this.dataCollectionDisabled = true;
                return;
            }
        }
        runOnExecutor(new MeasurementTask(this, context, bundle));
        Application app = (Application) context.getApplicationContext();
        if (app == null) {
            return;
        }
        app.registerActivityLifecycleCallbacks(new LifecycleCallbacks(this, (byte) 1));
    }

    public static MeasurementManager getInstance(Context context, Bundle bundle) {
        ArgumentChecks.requireNonNull(context);
        // Double-checked locking on the volatile field: the second check inside the lock stops two
        // threads that both passed the first check from each constructing an instance. The Bundle
        // is copied, or replaced by an empty one for null, so the instance gets its own Bundle.
        if (MeasurementManager.instance == null) {
            synchronized (MeasurementManager.class) {
                if (MeasurementManager.instance == null) {
                    MeasurementManager.instance = new MeasurementManager(context, bundle == null ? new Bundle() : new Bundle(bundle));
                }
            }
        }
        return MeasurementManager.instance;
    }

    /**
     * Keeps only Double, Long and String values from the returned bundle and drops other types; a
     * null or empty bundle gives the shared immutable EMPTY_MAP.
     */
    public final Map getUserProperties(String name, String value, boolean includeConfigured) {
        ResultHolder holder = new ResultHolder();
        this.runOnExecutor(new UserPropertiesTask(this, name, value, includeConfigured, holder));
        BaseBundle bundle = holder.get(5000L);
        int size;
        if (bundle != null && (size = bundle.size()) != 0) {
            HashMap map = new HashMap(size);
            for (String key : bundle.keySet()) {
                Object obj = bundle.get(key);
                if (obj instanceof Double || obj instanceof Long || obj instanceof String) {
                    map.put(key, obj);
                }
            }
            return map;
        }
        return Collections.EMPTY_MAP;
    }

    public final int getMaxUserProperties(String appId) {
        ResultHolder holder = new ResultHolder();
        this.runOnExecutor(new MeasurementTask(this, appId, holder));
        // When the cast of the holder result gives null, 25 is returned instead.
        Integer result = (Integer) ResultHolder.cast(holder.get(10000L), Integer.class);
        return result == null ? 25 : result;
    }

    public final void runOnExecutor(Job runnable) {
        this.executor.execute(runnable);
    }

    /**
     * Disabling is sticky: the flag is ORed, so a later false never clears it. The error is
     * forwarded only when this call does not disable collection and forwardErrors is true.
     */
    public final void handleError(Throwable throwable, boolean disableCollection, boolean forwardErrors) {
        this.dataCollectionDisabled = this.dataCollectionDisabled | disableCollection;
        if (!disableCollection && forwardErrors) {
            this.runOnExecutor(new MeasurementTask(this, "Error with data collection. Data lost.", throwable));
        }
    }

    public final void registerEventListener(AppEventListener listener) {
        ListenerProxy proxy;
        synchronized (eventListeners) {
            // The duplicate check uses equals on each pair's listener; a listener already present
            // returns without a second proxy.
            for (int i = 0; i < eventListeners.size(); i++) {
                if (listener.equals(((Pair) eventListeners.get(i)).first)) {
                    return;
                }
            }
            proxy = new ListenerProxy(listener, (byte) 1);
            eventListeners.add(new Pair(listener, proxy));
        }
        // The proxy is added inside the lock but registered outside it. If the direct call fails
        // with any listed exception, or the service is unset, registration goes through the
        // executor.
        if (measurementService != null) {
            try {
                measurementService.registerOnMeasurementEventListener(proxy);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException ignored) {}
        }
        runOnExecutor(new RegisterListenerTask(this, proxy));
    }

    public final List getConditionalUserProperties(String name, String value) {
        ResultHolder holder = new ResultHolder();
        this.runOnExecutor(new ConditionalPropertiesTask(this, name, value, holder));
        // A null cast result becomes the shared EMPTY_LIST.
        List result = (List) ResultHolder.cast(holder.get(5000L), List.class);
        return result == null ? Collections.EMPTY_LIST : result;
    }

    public final long generateInstanceId() {
        ResultHolder holder = new ResultHolder();
        this.runOnExecutor(new SessionTimeTask(this, holder, (byte) 2));
        Long sessionTime = (Long) ResultHolder.cast(holder.get(500L), Long.class);
        // Without a Long, a fallback id is built from a freshly seeded Random plus the incremented
        // counter; for example, counter 0 becomes 1 and nextLong 41 gives 42. The sum can wrap on
        // overflow, as long addition does silently.
        if (sessionTime == null) {
            Random random = new Random(System.nanoTime() ^ System.currentTimeMillis());
            int id = ++this.instanceIdCounter;
            long next = random.nextLong();
            return (long) id + next;
        }
        return sessionTime;
    }
}
