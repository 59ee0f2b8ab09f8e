/*
 * Dispatches one of many unrelated actions, picked by the mode byte given at construction, onto
 * the payload object, which each branch casts to the type it expects; a payload of the wrong type
 * throws ClassCastException. The modes cover UI tweaks, idle handling on a socket, rethrowing an
 * exception, dispatchers and fragment refreshes, and building a sync connection that replays
 * pending writes. They also cover future-state close notices, rule and learning-screen steps, and
 * panel control. Any unlisted mode, including negatives, falls to the default, which shows a
 * panel.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class TaskRunnable implements Runnable {
    /**
     * Untyped; its real type is decided per mode in run.
     */
    public final Object payload;
    public final byte mode;

    public TaskRunnable(Object payload, byte mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        Object payload = this.payload;
        switch (mode) {
            case 0:
                ((TextView) payload).setClickable(true);
                return;
            case 1:
                ((Loader) payload).load();
                return;
            case 2: {
                SocketConnection connection = (SocketConnection) payload;
                // Clearing idleTimer first means no timer is recorded, whichever branch follows.
                connection.idleTimer = null;
                long currentTimeMillis = System.currentTimeMillis();
                // Disconnects only when connected and more than 60000 ms have passed since
                // lastActivityTime. For example, last activity at 1,000,000 and now 1,060,001
                // disconnects, while exactly 1,060,000 sends a ping. A connection that is not
                // connected is pinged.
                if (connection.isConnected() && currentTimeMillis > connection.lastActivityTime + 60000) {
                    connection.disconnect("connection_idle");
                    return;
                }
                connection.sendPing();
                return;
            }
            case 3:
                // Rethrows the payload exception wrapped as unchecked, on whichever thread runs
                // this task.
                throw new RuntimeException((Exception) payload);
            case 4:
                ((PendingDispatcher) payload).dispatch();
                return;
            case 5:
                ((QueuedDispatcher) payload).dispatch();
                return;
            case 6:
                ((BatchDispatcher) payload).dispatchAll();
                return;
            case 7: {
                HostFragment baseFragment = (HostFragment) payload;
                AppUtils.updateFragment(baseFragment.getActivity(), baseFragment);
                return;
            }
            case 8: {
                // Builds and starts a sync connection for the request, then replays pending
                // writes. All settings come from the request's controller, and a missing
                // callbackHolder ends the whole branch after reporting through Logs.fail.
                SyncRequest syncRequest = (SyncRequest) payload;
                SyncSpec syncSpec = syncRequest.spec;
                SyncEntry syncEntry = new SyncEntry(syncSpec.name, syncSpec.value, syncSpec.enabled, (byte) 1);
                MessageDisplayController service = syncRequest.controller;
                Display display = service.getConfigProvider();
                Clock clock = (Clock) service.clock;
                ContextHelper contextHelper = (ContextHelper) service.contextHelper;
                CallbackHolder callbackHolder = (CallbackHolder) service.callbackHolder;

                if (callbackHolder == null) {
                    Logs.fail("Custom run loops are not supported!");
                    return;
                } else {
                    Handle handle = (Handle) callbackHolder.handle;
                    Binding contextBinding = new Binding(contextHelper, handle, (byte) 10);
                    OnChallengeResult challengeResultHandler = (OnChallengeResult) service.challengeHandler;
                    if (callbackHolder == null) {
                        Logs.fail("Custom run loops are not supported!");
                        return;
                    } else {
                        Binding challengeBinding = new Binding(challengeResultHandler, handle, (byte) 10);
                        if (callbackHolder == null) {
                            Logs.fail("Custom run loops are not supported!");
                            return;
                        } else {
                            String authHeader = (String) service.authHeader;
                            Credentials credentials = (Credentials) service.credentials;
                            // Credentials are refreshed before current.token is read, so the
                            // session carries the token as it stands after the refresh.
                            credentials.refresh();
                            String token = credentials.current.token;
                            Context appContext = (Context) service.getConfigProvider().context;
                            // getDir creates the private sslcache directory under the app's data
                            // area if needed, and its absolute path goes into the session.
                            String cacheDir = appContext.getApplicationContext().getDir("sslcache", 0).getAbsolutePath();
                            Credentials displayCredentials = (Credentials) display.credentials;
                            SessionParams sessionParams = new SessionParams(clock, contextBinding, challengeBinding, handle, authHeader, token, cacheDir);
                            SocketConnection connection = new SocketConnection(sessionParams, syncEntry, syncRequest);
                            displayCredentials.addListener(new ConnectionTokenListener(connection));
                            // Stored on the request before start() and before the replay loop,
                            // both of which reach it through syncRequest.connection.
                            syncRequest.connection = connection;
                            contextHelper = (ContextHelper) service.contextHelper;
                            handle = (Handle) ((CallbackHolder) service.callbackHolder).handle;
                            // Two registrations follow, each binding the callback holder's handle
                            // to a request-bound callback: ClickListenerHolder with the context
                            // helper's registry, and DelegatingCallback with the challenge
                            // handler's registry. Both happen before the connection starts.
                            ClickListenerHolder clickListenerHolder = new ClickListenerHolder(syncRequest, (byte) 1);
                            ((Registry) contextHelper.registry).register(new Binding(handle, clickListenerHolder, (byte) 1));
                            challengeResultHandler = (OnChallengeResult) service.challengeHandler;
                            handle = (Handle) ((CallbackHolder) service.callbackHolder).handle;
                            DelegatingCallback delegatingCallback = new DelegatingCallback(syncRequest, (byte) 27);
                            ((Registry) challengeResultHandler.registry).register(new Binding(handle, delegatingCallback, (byte) 0));
                            syncRequest.connection.start();

                            Factory factory = new Factory((byte) 15);
                            ClickListenerB clickListener = new ClickListenerB((byte) 15);
                            clickListener.defaults = ClickDefaults.NONE;
                            syncRequest.infoListener = clickListener;
                            syncRequest.reportState = new ReportStateHolder((byte) 19);
                            syncRequest.socketClient = new WebSocketClient(null, null, new DebugTree());
                            Factory infoFactory = new Factory((byte) 15);
                            MultiRoleHandler handler = new MultiRoleHandler(syncRequest, (byte) 5);
                            // The two report data sources share the controller but differ in
                            // factory and handler. Info uses MultiRoleHandler, writes use the
                            // ClickListenerB named filter, and the write source is the one the
                            // replay below updates.
                            syncRequest.infoDataSource = new ReportDataSource(service, infoFactory, handler);
                            ClickListenerB filter = new ClickListenerB(syncRequest, (byte) 0);
                            syncRequest.writeDataSource = new ReportDataSource(service, factory, filter);
                            Holder logger = syncRequest.logger;
                            List pendingWrites = Collections.EMPTY_LIST;
                            // Values from the request's valueSource are built once and reused to
                            // resolve every replayed overwrite and merge.
                            HashMap values = Resolver.buildValueMap(syncRequest.valueSource);
                            // Replay requires ids in strictly increasing order. Starting from
                            // Long.MIN_VALUE, records 3, 4, 7 pass and leave nextWriteId at 8,
                            // while 5 followed by 5 fails on the second because 5 < 5 is false.
                            long lastValidId = Long.MIN_VALUE;
                            Iterator it = pendingWrites.iterator();
                            while (it.hasNext()) {
                                RecordItem record = (RecordItem) it.next();
                                ReportListenerHolder propertyReportListener = new ReportListenerHolder(syncRequest, record, (byte) 9);
                                long id = record.id;
                                DataPath writePath = record.path;
                                if (lastValidId < id) {
                                    // nextWriteId always ends one past the last accepted id.
                                    syncRequest.nextWriteId = id + 1;
                                    if (record.isOverwrite()) {
                                        // The log message is built only when logging is enabled.
                                        if (logger.isEnabled()) {
                                            logger.log(Errors.withId(id, "Restoring overwrite with id "), null);
                                        }
                                        lastValidId = id;
                                        // An overwrite is sent with action "p", the path string
                                        // and the node's value taken with true. Locally, the node
                                        // is resolved against values through a
                                        // DeferredValueProducer, and the write source applies
                                        // old-to-resolved under the record's id with a final
                                        // false.
                                        syncRequest.connection.sendRequest("p", writePath.asPathString(), record.overwrite().getValue(true), null, propertyReportListener);
                                        Node node = record.overwrite();
                                        ReportDataSource mapper = syncRequest.writeDataSource;
                                        DeferredValueProducer valueProducer = new DeferredValueProducer(mapper, writePath);
                                        node = Resolver.resolveNode(node, valueProducer, values);
                                        ReportDataSource mapper1 = syncRequest.writeDataSource;
                                        Node oldNode = record.overwrite();
                                        long recordId = record.id;
                                        mapper1.applyOverwrite(writePath, oldNode, node, recordId, false);
                                    } else {
                                        // Unlike the overwrite branch, lastValidId is updated
                                        // before logging, which logs it as this record's id.
                                        lastValidId = id;
                                        if (logger.isEnabled()) {
                                            logger.log(Errors.withId(lastValidId, "Restoring merge with id "), null);
                                        }
                                        // The merge's value is sent as "m". The merge resolved
                                        // against values then goes, with the path, original merge
                                        // and id, into a ReadTask run by the write source's
                                        // taskRunner.
                                        syncRequest.connection.sendRequest("m", writePath.asPathString(), record.merge().getValue(), null, propertyReportListener);
                                        Merge pendingMerge = record.merge();
                                        ReportDataSource mapper3 = syncRequest.writeDataSource;
                                        Merge merge = Resolver.resolveMerge(pendingMerge, mapper3, writePath, values);
                                        ReportDataSource mapper4 = syncRequest.writeDataSource;
                                        DataPath path = record.path;
                                        Merge originalMerge = record.merge();
                                        long recordId = record.id;
                                        List results = (List) mapper4.taskRunner.run(new ReadTask(mapper4, false, path, originalMerge, recordId, merge, (byte) 1));
                                    }
                                } else {
                                    // An out-of-order id reports through Checks.fail and returns,
                                    // so the CONNECTED and AUTHENTICATED flags below are not
                                    // reset.
                                    Checks.fail("Write ids were not in order.");
                                    return;
                                }
                            }
                            Boolean flag = Boolean.FALSE;
                            // Both flags are set to FALSE only after every pending write has been
                            // replayed.
                            syncRequest.setFlag(Flags.CONNECTED, flag);
                            syncRequest.setFlag(Flags.AUTHENTICATED, flag);
                            return;
                        }
                    }
                }
            }
            // Modes 9 and 11 refresh a ReportAllFragment; 14 and 15 do the same for a
            // ReportFragment.
            case 9:
                ((ReportAllFragment) payload).refresh();
                return;
            case 10:
                // Modes 10, 12 and 13 build a ReportRefreshCallback in mode 10 and run it
                // immediately on this thread rather than posting it.
                new ReportRefreshCallback(payload, (byte) 10).run();
                return;
            case 11:
                ((ReportAllFragment) payload).refresh();
                return;
            case 12:
                new ReportRefreshCallback(payload, (byte) 10).run();
                return;
            case 13:
                new ReportRefreshCallback(payload, (byte) 10).run();
                return;
            case 14:
                ((ReportFragment) payload).refresh();
                return;
            case 15:
                ((ReportFragment) payload).refresh();
                return;
            case 16: {
                TaskRecord record = (TaskRecord) payload;
                // The record is handed back to its own owner for handling.
                record.owner.handle(record);
                return;
            }
            case 17: {
                FutureState state = ((StateOwner) payload).state;
                // closeNotified is set before onClosed runs, so mode 18 treats the close as
                // delivered even if the listener throws. closeArgs supplies status, data and
                // metadata as its primary, secondary and tertiary parts.
                state.closeNotified = true;
                FutureStateListener listener = state.listener;
                AnnotatedText closeArgs = state.closeArgs;
                listener.onClosed((ResultStatus) closeArgs.primary, (ResultData) closeArgs.secondary, (ResultMetadata) closeArgs.tertiary);
                return;
            }
            case 18: {
                FutureState state = (FutureState) payload;
                // stopAndRelease runs only when no close has been reported; after mode 17 this
                // does nothing.
                if (!state.closeNotified) {
                    state.listener.stopAndRelease();
                    return;
                }
                return;
            }
            case 19: {
                DispatchRunnable2 dispatchRunnable = (DispatchRunnable2) payload;
                // The state comes from the secondary of the dispatcher stored as tertiary, and the
                // update from the runnable's own secondary.
                FutureState state = (FutureState) ((TaggedDispatcher) dispatchRunnable.tertiary).secondary;
                StateUpdate update = (StateUpdate) dispatchRunnable.secondary;
                StateDefaults defaults = FutureState.DEFAULTS;
                state.applyUpdate(update);
                return;
            }
            case 20:
                ((DeferredAction) payload).execute();
                return;
            case 21:
                ((ScheduledUpdate) payload).perform();
                return;
            case 22: {
                RulesActivity rulesActivity = (RulesActivity) payload;
                ArrayList arrayList = rulesActivity.ruleItems;
                // Acts only when ruleItems is non-null and non-empty; otherwise updatePending and
                // the pending view and item stay as they are.
                if (arrayList != null && arrayList.size() > 0) {
                    rulesActivity.updatePending = false;
                    rulesActivity.showRule(rulesActivity.currentRule);
                    rulesActivity.pendingView = null;
                    rulesActivity.pendingItem = null;
                    return;
                }
                return;
            }
            case 23: {
                RulesLearnWordsFragment rulesFragmentB = (RulesLearnWordsFragment) payload;
                // getActivity is null once the fragment is detached, and then nothing happens.
                // When attached, the activity must be a RulesActivity or the cast throws.
                if (rulesFragmentB.getActivity() != null) {
                    ((RulesActivity) rulesFragmentB.getActivity()).setRulesVisible(true);
                }
                return;
            }
            case 24:
                ((RulesExceptionsGameFragment) payload).playCurrentRuleAudio();
                return;
            case 25:
                ((RulesListenFindFragment) payload).focusCurrentItem();
                return;
            case 26: {
                PagerFragment pagerFragment = (PagerFragment) payload;
                // needsLoad makes this a one-shot load: it is cleared only after execute, so later
                // runs of the same task skip loading.
                if (pagerFragment.needsLoad) {
                    ArrayList all = pagerFragment.allItems;
                    int subTopicId = pagerFragment.subTopicId;
                    int itemCount = pagerFragment.itemCount;
                    int currentMediaId = pagerFragment.currentMediaId;
                    int excludedMediaId = pagerFragment.excludedMediaId;
                    boolean isShortList = pagerFragment.isShortList;
                    LearningLoaderTask learningItemLoader = new LearningLoaderTask();
                    learningItemLoader.items = all;
                    learningItemLoader.subtopicId = subTopicId;
                    learningItemLoader.itemCount = itemCount;
                    learningItemLoader.currentMediaId = currentMediaId;
                    learningItemLoader.excludeMediaId = excludedMediaId;
                    learningItemLoader.skipExtras = isShortList;
                    // A short list forces a single item and skips extras; for example, itemCount
                    // 10 with isShortList true loads 1.
                    if (isShortList) {
                        learningItemLoader.itemCount = 1;
                    }
                    MessageHandler messageHandler = new MessageHandler((byte) 4);
                    learningItemLoader.handler = messageHandler;
                    Context context = pagerFragment.context;
                    PremiumDismissListener premiumDismissListener = new PremiumDismissListener(learningItemLoader, (byte) 16);
                    ItemMessageListener viewItemListener = (ItemMessageListener) messageHandler.listener;
                    // The listener and the presenter are each created only if absent, then given
                    // this loader's callbacks; existing ones are reused and just receive new
                    // callbacks.
                    if (viewItemListener == null) {
                        viewItemListener = new ItemMessageListener((byte) 11);
                        messageHandler.listener = viewItemListener;
                    }
                    viewItemListener.callback = premiumDismissListener;
                    // The loader is stored on the fragment before execute starts, so it is
                    // reachable while loading.
                    pagerFragment.itemLoader = learningItemLoader;
                    TutorialLoader tutorialLoader = new TutorialLoader(this, (byte) 6);
                    PresenterHolder presenterHolder = learningItemLoader.presenter;
                    if (presenterHolder == null) {
                        presenterHolder = new PresenterHolder((byte) 20);
                        learningItemLoader.presenter = presenterHolder;
                    }
                    presenterHolder.callback = tutorialLoader;
                    learningItemLoader.execute(context);
                    pagerFragment.needsLoad = false;
                    return;
                }
                return;
            }
            case 27: {
                WpPanelOne wpPanelOne = (WpPanelOne) payload;
                Reference reference = wpPanelOne.activityRef;
                // The activity is held weakly; a null or cleared reference skips the call.
                if (reference != null && reference.get() != null) {
                    ((wpActivity) wpPanelOne.activityRef.get()).closePanel();
                    return;
                }
                return;
            }
            case 28: {
                WpPanelTwo wpPanelTwo = (WpPanelTwo) payload;
                Reference reference2 = wpPanelTwo.activityRef;
                // Mode 28 and the default both show a panel at the stored position with the flag
                // true; the default catches every unlisted mode value.
                if (reference2 != null && reference2.get() != null) {
                    ((wpActivity) wpPanelTwo.activityRef.get()).showPanel(wpPanelTwo.panelPosition, true);
                    return;
                }
                return;
            }
            default: {
                WpPanelThree wpPanelThree = (WpPanelThree) payload;
                Reference reference3 = wpPanelThree.activityRef;
                if (reference3 != null && reference3.get() != null) {
                    ((wpActivity) wpPanelThree.activityRef.get()).showPanel(wpPanelThree.panelPosition, true);
                    return;
                }
                return;
            }
        }
    }
}
