/*
 * Drives the upload of stored measurement events on the worker thread and holds the parts this
 * needs: store, state, monitor, rules, queue and receiver. processUploads reads the waiting count,
 * removes up to the rules' limit with the oldest first, then updates the receiver, the monitor and
 * the stored timestamp. Until initialized is true, processUploads returns early and
 * checkInitialized throws. ensureStarted cleans the store once, and each upload url is checked
 * against its own backoff time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Uploads the measurement events: made of the event store, the upload state, monitor, rules and
 * queue (ActionRunnable kind 28 sets them up on the worker). No measurement server is had here:
 * an upload takes the stored events out of the store as sent, at most the rules' count at a time.
 */
public class UploadController {
    public final MeasurementRuntime runtime;
    public UploadReceiver receiver;
    public EventStore store;
    public ConfigStore configStore;
    public UploadState state;
    public UploadMonitor monitor;
    public UploadRules rules;
    public UploadQueue queue;
    public UploadRunner runner;
    public int initializedCount;
    public final int expectedCount = 5;
    /**
     * While this is false, processUploads does nothing and checkInitialized throws.
     */
    public final AtomicBoolean initialized = new AtomicBoolean();

    public UploadController(MeasurementRuntime runtime) {
        this.runtime = runtime;
        // Only the config store is made and initialized here; every other part field starts out
        // null.
        this.configStore = new ConfigStore(runtime);
        this.configStore.initialize();
    }

    /**
     * A null component throws; a RuntimeComponent whose initialized flag is false throws; any
     * other object passes.
     */
    public static void ensureReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        if (component instanceof RuntimeComponent && !((RuntimeComponent) component).initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    public WorkerScheduler worker() {
        return runtime.workerScheduler;
    }

    public MeasurementConfig config() {
        return runtime.config;
    }

    public MeasurementLog log() {
        return runtime.log;
    }

    public void processUploads() {
        worker().checkOnWorkerThread();
        if (!initialized.get()) {
            return;
        }
        long waiting = store.countEvents();
        if (waiting == 0) {
            return;
        }
        // The cast cannot overflow because the result is at most an int limit. For example, 2500
        // waiting with the default 1000 takes 1000, and 300 waiting takes 300.
        int count = (int) Math.min(waiting, rules.maxEventsPerUpload);
        // Events go oldest first by timestamp, and the rest stay for the next call.
        store.database().execSQL("DELETE FROM raw_events WHERE rowid IN (SELECT rowid FROM raw_events ORDER BY timestamp LIMIT ?)", new Object[]{count});
        receiver.lastUploaded = count;
        monitor.onUploaded();
        // Written after the delete and the monitor update, so it marks a finished upload in
        // wall-clock time.
        state.uploadTimestamp.set(System.currentTimeMillis());
        log().debug.log(count, "Uploaded events. count");
    }

    // The server's side of the measurement service (DispatchTask2 kinds 20, 21, 28).
    public final ProtoSerializer serializer = new ProtoSerializer();
    public ConsentState consent = ConsentState.DEFAULT;
    // When each upload destination may be tried again, by url (none is backed off until set).
    public final java.util.HashMap<String, Long> destinationBackoff = new java.util.HashMap<>();
    /**
     * Only ensureStarted sets this in this class, so cleanup runs once per controller.
     */
    public boolean started;

    public void checkInitialized() {
        if (!initialized.get()) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    /**
     * On the first call after initialization, the event store drops its expired events.
     */
    public void ensureStarted() {
        checkInitialized();
        if (!started) {
            started = true;
            store.cleanup();
        }
    }

    public boolean isDestinationReady(String appId, String url) {
        Long until = destinationBackoff.get(url);
        // A url with no entry is ready. With a time 60 s ahead, the result is false until the
        // clock reaches it.
        return until == null || System.currentTimeMillis() >= until;
    }

    public DefaultClock clock() {
        return DefaultClock.INSTANCE;
    }

    public MeasurementUtils utils() {
        return runtime.utils;
    }

    /**
     * Stores an event of the app for the next upload.
     */
    public void processEvent(String appId, EventParcel event) {
        // Throws if the store is missing or not initialized, before anything is stored.
        UploadController.ensureReady(store);
        // Keeps both the event's own time and the elapsed realtime at storing; the latter is
        // unaffected by wall-clock changes.
        store.addEvent(appId, event.name, event.timeMillis, android.os.SystemClock.elapsedRealtime());
    }
}
