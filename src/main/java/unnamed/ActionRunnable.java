/*
 * A single Runnable that dispatches on its type byte to one of many small deferred jobs, each
 * casting the shared payload to the object it needs. The jobs cover UI animation and list refresh,
 * client connection and wake-lock handling, moving translation model files to a new layout,
 * billing and container-load timeouts, completing a time-limited future, and measurement work such
 * as backgrounding, upload scheduling, app set ID expiry and upload controller start-up. Some
 * branches chain by wrapping this instance as the payload of a new ActionRunnable with another
 * type, so the follow-up branch reads the original object through the wrapper's payload. Because
 * the payload and type must agree, each constructor fixes the pair.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.widgets.speechMicView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Instances are plain Runnables, so the thread and timing of each job depend on whatever executor,
 * handler or scheduler receives them.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); bytes outside 0 to 28 fall to the default branch.
     */
    public final byte type;
    /**
     * Left mutable because type 19 clears it on its first run, so a second run of the same
     * instance finds no future and does nothing.
     */
    public Object payload;

    /**
     * General constructor: the caller must pass a payload whose class matches the cast made by the
     * branch for this type, or run() throws ClassCastException.
     */
    public ActionRunnable(Object payload, byte type) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Type 19 with a null payload: run() skips all work until a future is assigned to payload.
     */
    public ActionRunnable() {
        type = 19;
    }

    /**
     * Requires non-null callbacks up front, so a missing object fails at construction rather than
     * later inside run().
     */
    public ActionRunnable(ClientCallbacks callbacks) {
        type = 8;
        this.payload = Objects.requireNonNull(callbacks);
    }

    /**
     * Only the runner is stored; type 24 later calls processUploads on that runner's controller.
     */
    public ActionRunnable(UploadRunner runner, boolean b) {
        type = 24;
        this.payload = runner;
    }

    /**
     * The controller is stored and the init argument is not kept; type 28 builds every upload
     * component from the controller alone.
     */
    public ActionRunnable(UploadController controller, UploadInit init) {
        type = 28;
        this.payload = controller;
    }

    /**
     * The host is only checked for null; the callback becomes the payload.
     */
    public ActionRunnable(ClientHost host, final ActivityCallback callback) {
        type = 9;
        Objects.requireNonNull(host);
        this.payload = callback;
    }

    @Override
    public final void run() {
        // Every case ends with break or return, so exactly one job runs per call.
        switch (type) {
            case 0: {
                // Scales the view from 105% back to 100% around its centre over 100 ms, and
                // fill-after keeps it at the final 100% size.
                Animation myScale = new ScaleAnimation(1.05f, 1.0f, 1.05f, 1.0f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                myScale.setFillAfter(true);
                myScale.setInterpolator(new LinearInterpolator());
                myScale.setDuration(100);

                speechMicView speechMicView = ((SpeechMicAction) payload).micView;
                // Child index 1 is the image that pulses; a view with fewer children gets no
                // animation but still schedules the next pulse.
                ImageView mainMic = (ImageView) speechMicView.getChildAt(1);
                if (mainMic != null) {
                    mainMic.startAnimation(myScale);
                }

                // The next step, type 29, is stored in pulseTask and posted 450 ms later, so the
                // view holds a reference to whichever pulse step is pending.
                speechMicView.pulseTask = new DeferredAction(this, (byte) 29);
                speechMicView.handler.postDelayed(speechMicView.pulseTask, 450);
                break;
            }
            case 1: {
                // The payload is the type-2 runnable that queued this one, and its own payload is
                // the Holder, so a Holder must reach this branch through type 2.
                Holder holder = (Holder) ((ActionRunnable) payload).payload;
                ((ListController) holder.controller).adapter.getItemCount();
                ((ListController) holder.controller).refresh();
                break;
            }
            case 2:
                // Wraps this runnable as the payload of a type-1 job and posts it 300 ms later;
                // the no-argument Handler binds to the current thread's Looper and throws if that
                // thread has none.
                new Handler().postDelayed(new ActionRunnable(this, (byte) 1), 300);
                break;
            case 3: {
                ScreenUpdater updater = (ScreenUpdater) payload;
                updater.update();
                break;
            }
            case 4:
                // Sends event 10 when the activity's playMode is 2 and event 11 for any other
                // mode.
                EventBus.getInstance().send(new EventMessage(((wpActivity) ((ActivityHolder) payload).activity).playMode == 2 ? 10 : 11));
                break;
            case 5: {
                // The payload is an ActivityCallback, and its activity must be a wpActivity or the
                // cast fails.
                wpActivity activity = (wpActivity) ((ActivityCallback) payload).activity;
                activity.updateState(null);
                break;
            }
            case 6: {
                ClientConnection connection = ((ClientConnection) payload);
                connection.process();
                break;
            }
            case 7: {
                // Reaches the client through the LevelStateHandler's target connection; the client
                // must be a BaseClient for the cast below.
                ApiClient client = ((ClientConnection) ((LevelStateHandler) payload).target).client;
                BaseClient baseClient = (BaseClient) client;
                // The disconnect reason names the client's runtime class, for example "SomeClient
                // disconnecting because it was signed out."
                String concat = baseClient.getClass().getName().concat(" disconnecting because it was signed out.");
                baseClient.disconnect(concat);
                break;
            }
            case 8: {
                // Reports a failure with status code 4 and no further detail to the listener held
                // by the callbacks.
                final ConnectionStatus status = new ConnectionStatus(4, null, null);
                ((ClientCallbacks) payload).listener.notifyFailure(status);
                break;
            }
            case 9:
                throw null;
            case 10: {
                // Holding wakeLock.lock keeps the held check, the release of expired holds and the
                // final release together as one step against other threads using the same lock.
                WakeLockWrapper wakeLock = (WakeLockWrapper) payload;
                synchronized (wakeLock.lock) {
                    // Only a lock still held at timeout is logged and released; one already
                    // released is left alone.
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.releaseExpired();
                        if (wakeLock.isHeld()) {
                            // If expired holds did not free it, the count is forced to 1 before
                            // release(), so that release acts on a count of exactly one rather
                            // than whatever remained.
                            wakeLock.refCount = 1;
                            wakeLock.release();
                        }
                    }
                }
                break;
            }
            case 11: {
                // Moves legacy model files into the model store's directories, removes the old
                // tree, then completes the migration task.
                LoaderComponent migrator = (LoaderComponent) payload;
                {
                    // The legacy root sits under the no-backup files directory; listFiles() gives
                    // null when it is absent or not a directory, and then nothing is moved but the
                    // task still completes.
                    File modelDirectory = new File(migrator.context.getNoBackupFilesDir(), "com.google.firebase.ml.translate.models");
                    File[] listFiles = modelDirectory.listFiles();
                    if (listFiles != null) {
                        for (File file : listFiles) {
                            // Only names with exactly one plus sign qualify: "en+de" splits into
                            // two parts and goes on, while "abc" or "a+b+c" is skipped; the -1
                            // limit keeps trailing empty parts, so "en+" yields two parts and goes
                            // to validation.
                            String[] split = file.getName().split("\\+", -1);
                            if (split.length != 2) {
                                continue;
                            }
                            // Both halves must be accepted language codes; a name that fails
                            // either check is skipped and its directory is not deleted.
                            try {
                                LanguageCodes.validate(split[0]);
                                LanguageCodes.validate(split[1]);
                            } catch (IllegalArgumentException ignored) {
                                continue;
                            }

                            // Only directories are searched for model folders; a plain file with a
                            // valid name is neither moved nor deleted here.
                            if (file.isDirectory()) {
                                File[] modelFiles = file.listFiles();
                                if (modelFiles != null) {
                                    for (File modelFile : modelFiles) {
                                        String languagePair = modelFile.getName();
                                        // only "xx_yy" directories hold legacy model files
                                        if (!languagePair.matches("[a-z]{2,3}_[a-z]{2,3}")) {
                                            continue;
                                        }
                                        // The pattern already forces one underscore, so this split
                                        // check always gives two parts; the folder must also be a
                                        // directory, so a file named "en_de" is skipped.
                                        if (languagePair.split("_", -1).length == 2 && modelFile.isDirectory()) {
                                            File newModelDirectory;
                                            try {
                                                // A store failure for one pair is logged and that
                                                // pair is skipped, so its old folder stays in place
                                                // while other pairs go on.
                                                newModelDirectory = migrator.modelStore.getModelDirectory(languagePair, false);
                                            } catch (ModelStoreException e) {
                                                Log.e("TranslateMigrator", "Error creating model directory for ".concat(languagePair), e);
                                                continue;
                                            }

                                            // The file names expected for this pair decide which
                                            // files move; other files left in the old folder are
                                            // removed with the folder below.
                                            NameList languages = ModelFiles.namesFor(languagePair);
                                            for (int i = 0; i < languages.size; i++) {
                                                String language = (String) languages.get(i);
                                                File old = new File(modelFile, language);
                                                File nu = new File(newModelDirectory, language);
                                                // A file already present at the target is not
                                                // overwritten; the old copy is then deleted, and
                                                // failures to move or delete are only logged.
                                                if (old.exists()) {
                                                    if (!nu.exists() && !old.renameTo(nu))
                                                        Log.e("MlKitLegacyMigration", "Error moving model file " + old + " to " + nu);
                                                    if (old.exists() && !old.delete())
                                                        Log.e("MlKitLegacyMigration", "Error deleting model file ".concat(String.valueOf(old)));
                                                }
                                            }

                                            // Runs after every listed file has been moved or
                                            // dropped, so the legacy pair folder is removed even
                                            // when some moves failed.
                                            LoaderComponent.deleteDirectory(modelFile);
                                        }
                                    }
                                    // The language-pair directory is removed after all its model
                                    // folders are handled.
                                    LoaderComponent.deleteDirectory(file);
                                }
                            }
                        }

                        // The whole legacy root is removed last, once every entry has been
                        // visited.
                        LoaderComponent.deleteDirectory(modelDirectory);
                    }
                }
                // Migration completes with a null result on every path, including when no legacy
                // directory existed.
                migrator.migration.setResult(null);
                break;
            }
            case 12: {
                // Cancels pending work, detaches the native translator and queues its teardown on
                // the handle's executor.
                TranslatorHandle handle = (TranslatorHandle) payload;
                handle.cancellationSource.cancel();
                // getAndSet(null) clears the shared reference, so only the first close sees a
                // translator; a later one fails the check below.
                TranslateJni translateJni = (TranslateJni) handle.translatorRef.getAndSet(null);
                Checks.checkState(translateJni != null);
                Executor executor = handle.executor;

                // The counter read through b must be positive, or checkState fails and no teardown
                // is queued.
                Checks.checkState(translateJni.b.get() > 0);
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                final TranslatorTask task = new TranslatorTask((byte) 15, translateJni, taskCompletionSource, false);
                // The type-15 TranslatorTask runs on the given executor through the translator's
                // queue a.
                translateJni.a.enqueue(task, executor);
                taskCompletionSource.getTask();
                break;
            }
            case 13: {
                // Handles a billing setup timeout by resetting the connection state, reporting a
                // timeout status under code 24 and telling the connection's listener that setup
                // finished with that status.
                BillingConnection connection = (BillingConnection) payload;
                {
                    BillingClientWrapper client = connection.client;
                    // State 0 is set before the result is reported, so anything reacting to the
                    // report sees the client already reset.
                    client.setConnectionState(0);
                    BillingStatus status = BillingStatuses.TIMEOUT;
                    client.reportResult(24, status);
                    connection.notifySetupFinished(status);
                }
                break;
            }
            case 14: {
                RetryTimer timer = (RetryTimer) payload;
                {
                    // pending is cleared before the listener runs, so a timer restarted from
                    // inside onTimeout is marked pending again rather than cleared afterwards.
                    timer.pending = false;
                    timer.listener.onTimeout();
                }
                break;
            }
            case 15: {
                // Reached through type 16, which wraps this runnable, so the loader is the
                // wrapper's payload.
                ContainerLoader loader = (ContainerLoader) ((ActionRunnable) payload).payload;
                // Only loaders in state 1 or 2 move to state 4; in any other state the load is not
                // marked timed out and its queue is left alone.
                if (loader.state == 1 || loader.state == 2) {
                    loader.state = 4;
                    TagLog.warn("Container load timed out after 5000ms.");
                    // Each queued task is removed before it goes to the executor, so the queue is
                    // empty when the loop ends and no task is handed over twice.
                    while (!loader.pendingTasks.isEmpty()) {
                        loader.executor.execute((Runnable) loader.pendingTasks.remove());
                    }
                }
                break;
            }
            case 16: {
                ContainerLoader loader = (ContainerLoader) payload;
                // Wraps this runnable as the payload of a type-15 job, so the timeout check runs
                // on the loader's own executor.
                loader.executor.execute(new ActionRunnable(this, (byte) 15));
                break;
            }
            case 17: {
                DebugLog.trace(2);
                // Nothing is sent unless the service is connected, and a RemoteException from the
                // binder call is traced instead of thrown.
                ContainerLoader loader = (ContainerLoader) ((ContainerCallback) payload).loader;
                ContainerService service = loader.service;
                if (service.isConnected())
                    try {
                        service.binder.notifyLoaded();
                    } catch (RemoteException unused) {
                        DebugLog.trace(5);
                    }
                break;
            }
            case 18: {
                ContainerRegistry registry = (ContainerRegistry) payload;
                {
                    HashMap hashMap = registry.containers;
                    // An empty registry only traces level 5; otherwise each entry gets one type-0
                    // EntryTask on that entry's own executor.
                    if (hashMap.isEmpty()) {
                        DebugLog.trace(5);
                    } else {
                        for (ContainerEntry entry : (Collection<ContainerEntry>) hashMap.values()) {
                            EntryTask task = new EntryTask(entry, (byte) 0);
                            entry.executor.execute(task);
                        }
                    }
                }
                break;
            }
            case 19: {
                // Completes a future from its delegate, or fails it with a TimedOutException when
                // the delegate is still running at timeout.
                TimeLimitedFuture future = (TimeLimitedFuture) payload;
                {
                    ObservableFuture delegate;
                    // A null future or one without a delegate leaves the payload as is and does
                    // nothing.
                    if (future != null && (delegate = future.delegate) != null) {
                        // Clearing payload before any work means a repeated run of this instance
                        // sees a null future and stops.
                        payload = null;
                        // A finished delegate means no timeout: its outcome is copied into the
                        // future instead.
                        if (delegate.isDone()) {
                            Object obj = future.value;
                            if (obj == null) {
                                if (delegate.isDone()) {
                                    // The value moves from null to the delegate's result only by
                                    // compare-and-set, so if another thread already set a value
                                    // this call neither overwrites it nor completes the future
                                    // again.
                                    Object result = TimeLimitedFuture.resultOf(delegate);
                                    if (FutureState.helper.compareAndSetValue(future, null, result)) {
                                        TimeLimitedFuture.complete(future);
                                    }
                                    return;
                                }
                                FutureForwarder forwarder = new FutureForwarder(future, delegate);
                                if (FutureState.helper.compareAndSetValue(future, null, forwarder)) {
                                    try {
                                        delegate.addListener(forwarder, ImmediateExecutor.INSTANCE);
                                        return;
                                    } catch (Throwable e) {
                                        FailureResult failure;
                                        try {
                                            failure = new FailureResult(e);
                                        } catch (Exception | Error e1) {
                                            failure = FailureResult.FALLBACK;
                                        }
                                        FutureState.helper.compareAndSetValue(future, forwarder, failure);
                                        return;
                                    }
                                }
                                obj = future.value;
                            }
                            // When the future was cancelled first, the cancellation is passed down
                            // to the delegate with the same interrupt flag.
                            if (obj instanceof CancelledResult) {
                                delegate.cancel(((CancelledResult) obj).interrupt);
                            }
                            return;
                        }
                        // The delegate is still running, so this is the timeout path; the finally
                        // block cancels it whatever happens here.
                        try {
                            Delayed scheduledFuture = future.timer;
                            future.timer = null;
                            String str = "Timed out";
                            String message;
                            try {
                                if (scheduledFuture != null) {
                                    // getDelay is negative once the scheduled time has passed; for
                                    // example -25 gives 25, which is over 10, so the message
                                    // becomes "Timed out (timeout delayed by 25 ms after scheduled
                                    // time)".
                                    long abs = Math.abs(scheduledFuture.getDelay(TimeUnit.MILLISECONDS));
                                    if (abs > 10) {
                                        str = "Timed out (timeout delayed by " + abs + " ms after scheduled time)";
                                    }
                                }
                                // The delegate's text is appended after a colon; if toString()
                                // throws, the branch below still fails the future with the shorter
                                // message and then rethrows.
                                message = str + ": " + delegate.toString();
                            } catch (Throwable e) {
                                final TimedOutException timedOut = new TimedOutException(str);
                                if (FutureState.helper.compareAndSetValue(future, null, new FailureResult(timedOut))) {
                                    TimeLimitedFuture.complete(future);
                                }
                                throw e;
                            }
                            final TimedOutException timedOut = new TimedOutException(message);
                            // Fails the future only if it has no value yet, so a result that
                            // arrived at the same moment is kept.
                            if (FutureState.helper.compareAndSetValue(future, null, new FailureResult(timedOut))) {
                                TimeLimitedFuture.complete(future);
                            }
                        } finally {
                            // Cancels the delegate with interruption on every timeout path,
                            // including when building the message throws.
                            delegate.cancel(true);
                        }
                    }
                }
                break;
            }
            case 20: {
                // With null as the where clause, elapsed_time is set to 0 in every row of
                // raw_events.
                EventStore eventStore = (EventStore) payload;
                try {
                    SQLiteDatabase database = eventStore.database();
                    ContentValues values = new ContentValues();
                    {
                        Long zero = 0L;
                        values.put("elapsed_time", zero);
                    }
                    database.update("raw_events", values, null, null);
                } catch (SQLiteException e) {
                    // A database error is logged through the measurement log and not rethrown.
                    final MeasurementRuntime runtime = (MeasurementRuntime) eventStore.host;
                    final MeasurementLog log = runtime.log;
                    MeasurementRuntime.requireReady(log);
                    String message = "Failed to remove elapsed times from raw events table";
                    log.errors.log(e, message);
                }
                break;
            }
            case 21: {
                PendingCall call = (PendingCall) payload;
                call.invoke();
                break;
            }
            case 22: {
                // Handles the app going to the background: marks the session as backgrounded,
                // stops the session timer, sends a request to the service and may schedule a
                // delayed upload job.
                BackgroundEvent event = (BackgroundEvent) payload;
                {
                    LifecycleTracker tracker = event.tracker;
                    long timestamp = event.timestamp;
                    long elapsed = event.elapsedRealtime;

                    // This work must run on the measurement worker thread; each component below
                    // repeats the check before use.
                    tracker.checkOnWorkerThread();
                    MeasurementRuntime runtime = (MeasurementRuntime) tracker.host;
                    final MeasurementLog log = runtime.log;
                    Context context = runtime.context;
                    MeasurementRuntime.requireReady(log);
                    log.info.log("Application going to the background");

                    SessionTracker sessions = runtime.sessions;
                    MeasurementRuntime.requireInitialized(sessions);
                    sessions.checkOnWorkerThread();
                    // The flag is set before the timer is recorded, whether or not the session
                    // timer is disabled.
                    sessions.inBackground = true;
                    MeasurementConfig config = runtime.config;
                    // Unless disabled in config, the elapsed time is recorded and the pending
                    // session timeout is cancelled.
                    if (!config.isSessionTimerDisabled()) {
                        MeasurementRuntime.requireInitialized(sessions);
                        SessionTimer sessionTimer = sessions.timer;
                        sessionTimer.record(elapsed, false, false);
                        MeasurementRuntime.requireInitialized(sessions);
                        sessionTimer.timeout.cancel();
                    }
                    final MeasurementLog backgroundLog = runtime.log;
                    MeasurementRuntime.requireReady(backgroundLog);
                    backgroundLog.verbose.log(timestamp, "Application backgrounded at: timestamp_millis");
                    EventLogger eventLogger = runtime.eventLogger;
                    MeasurementRuntime.requireInitialized(eventLogger);
                    eventLogger.checkOnWorkerThread();
                    eventLogger.checkComponentReady();
                    MeasurementRuntime loggerHost = (MeasurementRuntime) eventLogger.host;
                    ServiceClient client = loggerHost.serviceClient();
                    client.checkOnWorkerThread();
                    client.checkComponentReady();
                    // When the remote service reports a version below 242600, the labelled break
                    // skips building and sending the request.
                    versionCheck:
                    {
                        if (client.usesRemoteService()) {
                            MeasurementUtils utils = ((MeasurementRuntime) client.host).utils;
                            MeasurementRuntime.requirePresent(utils);
                            if (utils.serviceVersion() < 242600) {
                                break versionCheck;
                            }
                        }
                        ServiceClient requestClient = loggerHost.serviceClient();
                        requestClient.checkOnWorkerThread();
                        requestClient.checkComponentReady();
                        AppRequest request = requestClient.buildRequest(true);
                        requestClient.enqueue(new ServiceTask(requestClient, request, (byte) 1));
                    }
                    // The upload step runs only when eligibility is 2; the scheduler checks again
                    // below and logs the reason if that changed.
                    if (runtime.uploadScheduler().eligibility() == 2) {
                        MeasurementUtils utils = runtime.utils;
                        MeasurementRuntime.requirePresent(utils);
                        long delay;
                        // When the upload flag is on, the delay is fixed at 10000 ms; otherwise it
                        // comes from config for this package.
                        if (utils.isFlagEnabled(context.getPackageName(), config.uploadFlag)) {
                            delay = 10000L;
                        } else {
                            delay = config.getLong(context.getPackageName(), MeasurementFlags.UPLOAD_DELAY);
                        }
                        UploadScheduler scheduler = runtime.uploadScheduler();
                        MeasurementRuntime schedulerHost = (MeasurementRuntime) scheduler.host;
                        scheduler.checkComponentReady();
                        scheduler.checkOnWorkerThread();
                        int eligibility = scheduler.eligibility();

                        if (eligibility != 2) {
                            final MeasurementLog schedulerLog = schedulerHost.log;
                            MeasurementRuntime.requireReady(schedulerLog);
                            schedulerLog.debug.log(Eligibility.describe(eligibility), "[sgtm] Not eligible for Scion upload");
                        } else {
                            JobScheduler pendingScheduler = scheduler.jobScheduler;
                            // Job id jobIdBase()+1 is used throughout, and a pending job with that
                            // id is only logged here because scheduling with the same id replaces
                            // it.
                            if (pendingScheduler != null && pendingScheduler.getPendingJob(scheduler.jobIdBase() + 1) != null) {
                                final MeasurementLog schedulerLog = schedulerHost.log;
                                MeasurementRuntime.requireReady(schedulerLog);
                                schedulerLog.debug.log("[sgtm] There's a pending background upload job, override it.");
                            }

                            final MeasurementLog schedulerLog = schedulerHost.log;
                            MeasurementRuntime.requireReady(schedulerLog);
                            schedulerLog.debug.log(delay, scheduler.jobIdBase() + 1, "[sgtm] Scheduling background upload: delay millis, jobId");
                            {
                                final PersistableBundle bundle = new PersistableBundle();
                                bundle.putString("action", "com.google.android.gms.measurement.SCION_UPLOAD");
                                // Network type 1 is JobInfo.NETWORK_TYPE_ANY, so the job needs
                                // some network and waits at least delay ms; the extras carry the
                                // action name for the job service.
                                JobInfo build = new JobInfo.Builder(scheduler.jobIdBase() + 1,
                                        new ComponentName(schedulerHost.context,
                                                "com.google.android.gms.measurement.AppMeasurementJobService"))
                                        .setRequiredNetworkType(1)
                                        .setMinimumLatency(delay)
                                        .setExtras(bundle)
                                        .build();

                                JobScheduler jobScheduler = scheduler.jobScheduler;
                                Checks.checkNotNull(jobScheduler);
                                // JobScheduler returns 1 for success, which is logged as SUCCESS;
                                // any other value is logged as FAILURE.
                                int schedule = jobScheduler.schedule(build);
                                final MeasurementLog resultLog = schedulerHost.log;
                                MeasurementRuntime.requireReady(resultLog);
                                resultLog.debug.log(schedule == 1 ? "SUCCESS" : "FAILURE",
                                        "[sgtm] Background upload job scheduled with result");
                            }
                        }
                    }
                }
                break;
            }
            case 23: {
                UploadJob job = (UploadJob) payload;
                ((UploadScheduler) job.scheduler).log().debug.log("[sgtm] Finished client uploading job from DelayedRunnable.");
                break;
            }
            case 24: {
                // Hands off to processUploads on the controller that owns the runner.
                UploadRunner runner = (UploadRunner) payload;
                ((UploadController) runner.controller).processUploads();
                break;
            }
            case 25: {
                RepairCompleteCallback repairCompleteCallback = (RepairCompleteCallback) payload;
                {
                    // Clears the stored app set ID and its last-used time once that time plus the
                    // fixed maximum age has passed.
                    Context context = (Context) repairCompleteCallback.context;
                    long j = -1;
                    // -1 marks a missing timestamp and is kept as the expiry, so an app with no
                    // stored time has nothing cleared.
                    long lastUsed = RepairCompleteCallback.preferences(context).getLong("app_set_id_last_used_time", j);
                    if (lastUsed != j) {
                        long maxAge = 33696000000L;
                        j = lastUsed + maxAge;
                    }
                    // With last used time L, the ID expires at L + 33696000000 ms; only when the
                    // current time is past that are both keys removed.
                    if (j != -1 && System.currentTimeMillis() > j) {
                        // A failed commit is logged with the package name, and the second removal
                        // is still attempted.
                        if (!RepairCompleteCallback.preferences(context).edit().remove("app_set_id").commit()) {
                            String s2 = String.valueOf(context.getPackageName());
                            Log.e("AppSet", s2.length() != 0
                                    ? "Failed to clear app set ID generated for App ".concat(s2)
                                    : new String("Failed to clear app set ID generated for App "));
                        }
                        // Removes the last-used time directly from the app_set_id_storage
                        // preferences file in private mode 0.
                        if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                            String s3 = String.valueOf(context.getPackageName());
                            Log.e("AppSet", s3.length() != 0
                                    ? "Failed to clear app set ID last used time for App ".concat(s3)
                                    : new String("Failed to clear app set ID last used time for App "));
                        }
                    }
                }
                break;
            }
            case 26: {
                // Treats the measurement service component as disconnected, using the client
                // host's context to build its name.
                ServiceWatcher watcher = (ServiceWatcher) payload;
                ServiceClient client = watcher.client;
                ComponentName componentName = new ComponentName(((MeasurementRuntime) client.host).context, "com.google.android.gms.measurement.AppMeasurementService");
                client.handleDisconnect(componentName);
                break;
            }
            case 27: {
                WatcherEvent watcherEvent = (WatcherEvent) payload;
                {
                    // The reconnect work is posted to the worker scheduler as a type-0
                    // ServiceRunnable rather than run on this thread.
                    ServiceClient client = ((ServiceWatcher) watcherEvent.watcher).client;
                    WorkerScheduler workerScheduler = ((MeasurementRuntime) client.host).workerScheduler;
                    MeasurementRuntime.requireReady(workerScheduler);
                    workerScheduler.post(new ServiceRunnable(client, (byte) 0));
                }
                break;
            }
            case 28: {
                // Builds the upload components in a fixed order, marks the controller ready, then
                // trims the cache, cleans stale data and starts processing uploads.
                UploadController controller = (UploadController) payload;
                {
                    controller.worker().checkOnWorkerThread();
                    // Each component is created and initialized before it is stored, so later
                    // steps find a fully set-up component in each field.
                    controller.receiver = new UploadReceiver(controller);
                    EventStore eventStore = new EventStore(controller);
                    eventStore.initialize();
                    controller.store = eventStore;
                    ConfigStore configStore = controller.configStore;
                    MeasurementConfig config = controller.config();
                    Checks.checkNotNull(configStore);
                    config.store = configStore;
                    UploadState uploadState = new UploadState(controller);
                    uploadState.initialize();
                    controller.state = uploadState;
                    UploadMonitor monitor = new UploadMonitor(controller);
                    monitor.initialize();
                    controller.monitor = monitor;
                    UploadRules rules = new UploadRules(controller, (byte) 1);
                    rules.initialize();
                    controller.rules = rules;
                    UploadQueue queue = new UploadQueue(controller);
                    queue.initialize();
                    controller.queue = queue;
                    controller.runner = new UploadRunner(controller);
                    // A gap between initialized and expected counts is only logged; start-up goes
                    // on and the controller is still marked initialized.
                    if (controller.initializedCount != controller.expectedCount) {
                        controller.log().errors.log(controller.initializedCount, controller.expectedCount, "Not all upload components initialized");
                    }

                    // Set before any cleanup or upload runs, so the work below sees the controller
                    // as initialized.
                    controller.initialized.set(true);
                    controller.log().debug.log("UploadController is now fully initialized");

                    controller.worker().checkOnWorkerThread();
                    // The cache size limit applies only when the flag is positive; 0 or less
                    // leaves the cache unchanged.
                    int maxSize = controller.config().getInt(null, MeasurementFlags.MAX_CACHE_SIZE);
                    if (maxSize > 0) {
                        ConfigStore store = controller.configStore;
                        UploadController.ensureReady(store);
                        store.checkOnWorkerThread();
                        Buffer3 cache = store.cache;
                        if (maxSize <= 0) {
                            Errors.fail("maxSize <= 0");
                            return;
                        }
                        synchronized (cache.lock) {
                            cache.maxSize = maxSize;
                        }

                        // The new limit is stored under the cache lock, then the cache is trimmed
                        // to it; for example a limit of 50 drops entries beyond 50.
                        cache.trimToSize(maxSize);
                    }

                    EventStore cleanupStore = controller.store;
                    UploadController.ensureReady(cleanupStore);
                    // Store cleanup runs after all components exist and before trigger URIs are
                    // pruned.
                    cleanupStore.cleanup();

                    EventStore triggerStore = controller.store;
                    UploadController.ensureReady(triggerStore);
                    triggerStore.checkOnWorkerThread();
                    triggerStore.checkStoreReady();
                    if (triggerStore.isAvailable()) {
                        Flag maxAge = MeasurementFlags.TRIGGER_URI_MAX_AGE;
                        // A max age of 0 turns off pruning of trigger URIs.
                        if (((Long) maxAge.get(null)).longValue() != 0L) {
                            SQLiteDatabase db = triggerStore.database();
                            MeasurementRuntime runtime = (MeasurementRuntime) triggerStore.host;
                            // Deletes rows whose timestamp lies more than max age from now in
                            // either direction: with now 1,000,000 and max age 600,000, a row at
                            // 300,000 (gap 700,000) goes and one at 500,000 (gap 500,000) stays.
                            int deleted = db.delete("trigger_uris",
                                    "abs(timestamp_millis - ?) > cast(? as integer)",
                                    new String[]{
                                            String.valueOf(System.currentTimeMillis()),
                                            String.valueOf(maxAge.get(null))
                                    });
                            if (deleted > 0) {
                                MeasurementLog log = runtime.log;
                                MeasurementRuntime.requireReady(log);
                                log.debug.log(deleted, "Deleted stale trigger uris. rowsDeleted");
                            }
                        }
                    }
                    // Records the current time as the upload timestamp only if none is set yet, so
                    // a restart keeps an earlier value.
                    if (controller.state.uploadTimestamp.get() == 0) {
                        DelayedRunner uploadTimestamp = controller.state.uploadTimestamp;
                        uploadTimestamp.set(System.currentTimeMillis());
                    }
                    // Uploads start only after every earlier set-up step has run.
                    controller.processUploads();
                }
                break;
            }
            // Any type byte not handled above reaches here, and its payload must be a
            // MeasurementRuntime whose event logger handles legacy_log_event.
            default: {
                MeasurementRuntime runtime = (MeasurementRuntime) payload;
                {
                    EventLogger eventLogger = runtime.eventLogger;
                    MeasurementRuntime.requireInitialized(eventLogger);
                    eventLogger.handleEvent("legacy_log_event");
                }
            }
        }
    }
}
