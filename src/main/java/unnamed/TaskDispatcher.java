/*
 * Multi-purpose callback: its byte type picks which behavior each interface method runs on a
 * single target object. Callers supply the target, or the one-byte constructor creates it: a
 * SparseIntArray for type 9, an ArrayDeque for type 14. resolveValue caches availability results
 * in the sparse array, and the scope methods treat the deque as a stack of long scopes.
 * buildDownloadList reads bundled translate-model metadata and returns download candidates, while
 * onClick and then branch on type. The other callbacks cast the target to a screen, a proxy
 * activity or a pending update, so a target of the wrong type fails with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.internal.RecaptchaActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Scanner;

public final class TaskDispatcher implements TouchListener, PopupListener, Executable, Continuation, ActivityResultListener, ResultFinisher, ClickResultListener {
    /**
     * Only the constructor, onClick and then read this; the other methods rely on the target's
     * runtime type alone.
     */
    public final byte type;
    /**
     * Not final, and its required runtime type depends on which method is called.
     */
    public Object target;

    public TaskDispatcher(Object target, byte delegate) {
        this.type = delegate;
        this.target = target;
    }

    /**
     * Type 9 prepares an empty availability cache and type 14 an empty scope stack with initial
     * capacity 16; any other type leaves target null.
     */
    public TaskDispatcher(byte delegate) {
        this.type = delegate;
        switch (delegate) {
            case 9:
                Object availability = AvailabilityChecker.DEFAULT;
                this.target = new SparseIntArray();
                break;
            case 14:
                this.target = new ArrayDeque(16);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the availability result for the client's minimum APK version, computing and caching
     * it on a miss. Every access locks on the array, because SparseIntArray is not thread-safe.
     */
    public final int resolveValue(Context context, ServiceClient status) {
        Checks.checkNotNull(context);
        Checks.checkNotNull(status);
        int number = status.getMinApkVersion();
        // -1 is the miss sentinel passed to get, so a stored value of -1 would count as uncached.
        int i = -1;
        synchronized (this.target) {
            i = ((SparseIntArray) this.target).get(number, -1);
        }
        if (i != -1) {
            return i;
        }
        synchronized (this.target) {
            // A cached higher version that resolved to 0 means this version resolves to 0 as well.
            int finalVersion = -1;
            // Example: with {12: 0} cached, a request for version 10 finds key 12 greater than 10
            // and mapped to 0, so it resolves to 0 without calling the checker. A cached 12 mapped
            // to a nonzero value gives no shortcut.
            for (int index = 0; index < ((SparseIntArray) this.target).size(); index++) {
                int key = ((SparseIntArray) this.target).keyAt(index);
                if (key > number
                        && ((SparseIntArray) this.target).get(key) == 0) {
                    finalVersion = 0;
                    break;
                }
            }
            // The checker runs only when no higher zero exists; either way the result is cached,
            // so the next call for this version takes the fast path above.
            i = finalVersion == -1 ? AvailabilityChecker.INSTANCE.checkAvailability(context, number) : finalVersion;
            ((SparseIntArray) this.target).put(number, i);
        }
        return i;
    }

    /**
     * The target must be the download logger. Each failing step logs its own download error and
     * then throws ModelException, so callers see one exception type for a missing or unreadable
     * resource, invalid JSON, a model absent from both packages, or a missing hash.
     */
    public final ArrayList buildDownloadList(Context context, TranslateModel model) throws ModelException {
        DownloadLogger logger = (DownloadLogger) this.target;
        String modelName = ModelNames.modelNameFor(model.language);
        String envelope;
        try (InputStream inputStream = context.getResources().openRawResource(R.raw.translate_models_metadata)) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            envelope = new Scanner(inputStream).useDelimiter("\\A").next();
        } catch (Resources.NotFoundException | IOException ex) {
            logger.logError(DownloadError.METADATA_FILE_UNAVAILABLE, TranslateEvent.ON_DEVICE_TRANSLATOR_DOWNLOAD);
            throw new ModelException("Translate metadata could not be located.", ex);
        }

        MemberMap root;
        try {
            root = JsonReading.parse(envelope).asObject().members;
        } catch (JsonSyntaxError ex) {
            logger.logError(DownloadError.METADATA_JSON_INVALID, TranslateEvent.ON_DEVICE_TRANSLATOR_DOWNLOAD);
            throw new ModelException("Translate metadata could not be parsed.", ex);
        }

        JsonObjectNode metaHigh = (JsonObjectNode) root.get("PKG_HIGH");
        JsonObjectNode metaLow = (JsonObjectNode) root.get("PKG_LOW");

        MemberMap pkgHigh = metaHigh.members;
        MemberMap pkg = metaHigh.members;
        // The model must appear in at least one package group; pkg is the high group, so the high
        // entry wins when both groups list the model.
        if (!pkgHigh.containsKey(modelName) && !metaLow.members.containsKey(modelName)) {
            logger.logError(DownloadError.METADATA_ENTRY_NOT_FOUND, TranslateEvent.ON_DEVICE_TRANSLATOR_DOWNLOAD);
            throw new ModelException("Could not locate the model metadata.");
        }

        String str;
        try {
            // The entry comes from the high group, or else from the low group. Any
            // IllegalStateException, NullPointerException or ClassCastException while reading its
            // HASH string is reported as a missing hash.
            JsonElementNode metaEntry = (JsonElementNode) (pkg.containsKey(modelName) ? pkg.get(modelName) : metaLow.members.get(modelName));
            str = metaEntry.asObject().get("HASH").asString();
        } catch (IllegalStateException | NullPointerException | ClassCastException ex) {
            logger.logError(DownloadError.METADATA_HASH_NOT_FOUND, TranslateEvent.ON_DEVICE_TRANSLATOR_DOWNLOAD);
            throw new ModelException("Could not locate model's hash.", ex);
        }

        // Two entries point to the same zip path on two hosts. Both share one key (the
        // base-translate prefix plus the model name) and the expected hash from the metadata, so
        // either download can be checked against it.
        ArrayList arrayList = new ArrayList(2);
        int modelType = TranslateModel.MODEL_TYPE;
        Uri uri1 =
                Uri.parse(
                        "https://redirector.gvt1.com/edgedl/translate/offline/v5/high/r29/"
                                + modelName
                                + ".zip");
        String attachmentKey1 = "COM.GOOGLE.BASE_TRANSLATE:".concat(modelName);
        arrayList.add(new MediaAttachment(attachmentKey1, uri1, str));

        Uri uri2 =
                Uri.parse(
                        "https://dl.google.com/translate/offline/v5/high/r29/"
                                + modelName
                                + ".zip");
        String attachmentKey2 = "COM.GOOGLE.BASE_TRANSLATE:".concat(modelName);
        arrayList.add(new MediaAttachment(attachmentKey2, uri2, str));
        return arrayList;
    }

    /**
     * The target is the screen activity. Only launch mode 11 sets result code 888 before closing;
     * other modes close without setting a result.
     */
    @Override
    public final void finishWithResult() {
        wpActivity session = (wpActivity) this.target;
        if (session.launchMode == 11) {
            session.setResult(888);
        }
        session.closeScreen();
    }

    /**
     * Throws an exception if a data item has not been consumed.
     */
    public void checkComplete() throws IOException {
        // Any scope left on the stack fails, and the message includes the remaining depth and the
        // innermost scope.
        if (!((ArrayDeque<?>) target).isEmpty()) {
            throw new IOException("data item not completed, stackSize: " + ((ArrayDeque<?>) target).size() + " scope: " + peekScope());
        }
    }

    /**
     * Throws if the current scope differs from the expected one and is a string scope (-1 or -2).
     */
    public void expectScope(long scope) throws IOException {
        long processingScope = peekScope();
        if (processingScope != scope) {
            // Example: expecting 5 with -1 on top throws, while expecting 5 with 3 on top returns
            // quietly, as does an empty stack, which reads as 0.
            if (processingScope != -1L && processingScope != -2L) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("expected non-string scope or scope ");
            sb.append(scope);
            sb.append(" but found ");
            sb.append(processingScope);
            throw new IOException(sb.toString());
        }
    }

    /**
     * Returns the innermost scope, or 0 if there is none.
     */
    public long peekScope() {
        // peek leaves the stack unchanged, so repeated calls return the same scope until something
        // removes it.
        ArrayDeque<Long> scopes = (ArrayDeque<Long>) target;
        if (scopes.isEmpty()) {
            return 0L;
        } else {
            return (Long) scopes.peek();
        }
    }

    /**
     * Target must be the pending update; this call only triggers its apply.
     */
    @Override
    public final void execute() {
        ((PendingUpdate) target).apply();
    }

    // As a release listener (TouchListener) it takes the roles of onClick.
    @Override
    public final void onRelease(View view) {
        // The boolean result of onClick is dropped here.
        onClick(view);
    }

    @Override
    public final boolean onClick(View view) {
        // Types 0 and 1 have their own handling, and every other type forwards to a ClickHandler
        // target. The method always returns false.
        switch (type) {
            case 0:
                PerformanceAdapter adapter = (PerformanceAdapter) target;
                // Type 0: with two columns and cached stats, posts event 13/11; otherwise, if
                // cached challenges exist, posts 13/12. For example, two columns with no stats but
                // some challenges still post 13/12, and with neither nothing is posted.
                if (adapter.spanCount == 2 && PerformanceAdapter.hasAnyEntries(adapter.cachedStats)) {
                    AppEvents.instance().post(new EventMessage(13, 11));
                } else if (PerformanceAdapter.hasAnyEntries(adapter.cachedChallenges)) {
                    AppEvents.instance().post(new EventMessage(13, 12));
                }
                break;
            case 1:
                SubtopicOptionsFragment fragment = (SubtopicOptionsFragment) target;
                // A fragment without a context is treated as detached, and the click is ignored.
                if (fragment.getContext() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("AppID", fragment.appId);
                    bundle.putInt("subtopicID", fragment.subtopicId);
                    BackStackHolder fragmentManager = new BackStackHolder(((MainActivity) fragment.getContext()).getSupportFragmentManager());
                    PopupTransaction presenter = new PopupTransaction(fragmentManager);

                    // Subtopics 3 and 7 open the review popup. Other subtopics open the
                    // options-review fragment when the connection type is nonzero, or an alert
                    // when it is 0; the bundle and presenter built above are used only on that
                    // path.
                    if (fragment.subtopicId == 3 || fragment.subtopicId == 7) {
                        Context context = fragment.getContext();
                        int appId = fragment.appId;
                        int subtopicId = fragment.subtopicId;

                        ReviewPopup popup = new ReviewPopup(appId, context, subtopicId);
                        // The popup is inflated and shown only while its activity is not
                        // finishing, but the callback below is installed in either case.
                        if (!((Activity) popup.context).isFinishing()) {
                            popup.inflate(R.layout.fragment_options_review_layout, popup.context, 0);
                            TextView title = (TextView) popup.rootView.findViewById(R.id.itemsTitleTxt);
                            TextView hint = (TextView) popup.rootView.findViewById(R.id.itemsDescTxt);
                            View btnSecondary = popup.rootView.findViewById(R.id.reviewBtn);
                            View btnPrimary = popup.rootView.findViewById(R.id.infoBtn);
                            View btnDismiss = popup.rootView.findViewById(R.id.cancelBtn);

                            Resources resources = popup.context.getResources();
                            // Review type 2 selects the _w title and message strings; any other
                            // review type selects the _p strings.
                            title.setText(resources.getString(popup.reviewType == 2 ? R.string.rev_op_re_t_w : R.string.rev_op_re_t_p));
                            hint.setText(popup.context.getResources().getString(popup.reviewType == 2 ? R.string.rev_op_re_m_w : R.string.rev_op_re_m_p));

                            // Each of the review, info and cancel buttons fades on press and runs
                            // its own handler on release, each handler wrapping the popup with a
                            // different type byte.
                            PressFadeTouchListener pressedListenerWriting = new PressFadeTouchListener(btnSecondary, true);
                            MultiActionHandler2 multi2 = new MultiActionHandler2(popup, (byte) 24);
                            pressedListenerWriting.setOnReleaseListener(multi2);
                            PressFadeTouchListener pressedListenerWriting2 = new PressFadeTouchListener(btnPrimary, true);
                            MobileDataDialogListener mobileDataDialogListener = new MobileDataDialogListener(popup, (byte) 18);
                            pressedListenerWriting2.setOnReleaseListener(mobileDataDialogListener);
                            PressFadeTouchListener pressedListenerWriting3 = new PressFadeTouchListener(btnDismiss, true);
                            LevelStateHandler levelStateHandler = new LevelStateHandler(popup, (byte) 16);
                            pressedListenerWriting3.setOnReleaseListener(levelStateHandler);

                            popup.show();
                        }
                        DelegatingCallback2 callback = new DelegatingCallback2(this, (byte) 24);
                        CallbackDispatcher llm = popup.controller.listenerHolder;
                        // The controller's listener holder is created on first need and then
                        // reused; its target is replaced by a callback of type 24 that wraps this
                        // dispatcher.
                        if (llm == null) {
                            CallbackDispatcher singletonConfig = new CallbackDispatcher((byte) 4);
                            popup.controller.listenerHolder = singletonConfig;
                            llm = singletonConfig;
                        }
                        llm.target = callback;
                    } else if (AppPrefs.getConnectionType(fragment.getActivity()) != 0) {
                        ChallengeScreen challengeScreen = new ItemsPerReviewFragment();
                        challengeScreen.setArguments(bundle);
                        // Enter and exit animations come from preferences, and the fragment is
                        // added to the popup container under the tag OptionsReview.
                        presenter.setAnimations(AppPrefs.getEnterAnimation(fragment.getContext()), AppPrefs.getExitAnimation(fragment.getContext()), 0, 0);
                        presenter.addFragment(R.id.popup_menu_container, challengeScreen, "OptionsReview", 1);
                        presenter.commitTransaction(false);
                    } else {
                        new AlertDialogBuilder().show(fragment.getActivity(), fragment.getString(R.string.internet_connection_title), fragment.getString(R.string.internet_connection_message));
                    }
                }
                break;
            default:
                ((ClickHandler) this.target).onClick(view);
                break;
        }

        return false;
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onResult(Object apiResponse) {
        // Target is the proxy activity. The response code is parsed from the result intent; when
        // field A is non-null, the code and the intent extras are passed to its send (extras are
        // null if there is no intent).
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        Intent data = ((ActivityOutcome) apiResponse).data;
        int responseCode = BillingResults.fromIntent(data, "ProxyBillingActivityV2").responseCode;
        if (proxyBillingActivityV2.A != null) {
            proxyBillingActivityV2.A.send(responseCode, data == null ? null : data.getExtras());
        }
        if (((ActivityOutcome) apiResponse).resultCode != -1 || responseCode != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        // The activity finishes whatever the result code or response code.
        proxyBillingActivityV2.finish();
    }

    @Override
    public final Object then(Task challengeTask) throws ModelException {
        byte kind = this.type;
        Object obj = this.target;
        // Type 11 starts or reuses model loads for the translator's languages and returns a task
        // that completes when all of them finish. Type 12 adds a token fragment to a URL, and any
        // other type, including 16, handles a model load result.
        switch (kind) {
            case 11:
                TranslatorSetup setup = (TranslatorSetup) obj;

                // The handler-thread check runs here and again before each model's load task is
                // read or created.
                Checks.checkHandlerThread((MainHandler) ActionHandler.getInstance().target);
                Object[] objArray1 = new Object[4];
                LanguagePair languages = setup.languages;
                String sourceLanguage = languages.sourceLanguage;
                String targetLanguage = languages.targetLanguage;
                LanguageTable table = ModelNames.TABLE;
                // Identical source and target languages need no models, so whenAll over the empty
                // list completes at once.
                boolean sameLanguage = sourceLanguage.equals(targetLanguage);
                int n = 0;
                ImmutableSeq modelLanguages;
                if (sameLanguage) {
                    int seqKind = ImmutableSeq.KIND;
                    modelLanguages = EmptySeq.INSTANCE;
                } else {
                    // English needs no model, so only the other languages are collected.
                    Object[] nonEnglish = new Object[4];
                    int count;
                    if (!sourceLanguage.equals("en")) {
                        nonEnglish[0] = sourceLanguage;
                        count = 1;
                    } else {
                        count = 0;
                    }
                    if (!targetLanguage.equals("en")) {
                        int newCount = count + 1;
                        if (4 < newCount) {
                            nonEnglish = Arrays.copyOf(nonEnglish, Capacities.expand(4, newCount));
                        }
                        nonEnglish[count] = targetLanguage;
                        count = newCount;
                    }
                    // Example: en to fr collects only fr, as a singleton, while de to fr collects
                    // both; en to en was already handled as the same language.
                    if (count != 0) {
                        if (count != 1) {
                            modelLanguages = ImmutableSeq.fromArray(count, nonEnglish);
                            modelLanguages.size();
                        } else {
                            Object single = nonEnglish[0];
                            Objects.requireNonNull(single);
                            modelLanguages = new SingletonSeq(single);
                        }
                    } else {
                        modelLanguages = EmptySeq.INSTANCE;
                    }
                }
                Iterator iterator = modelLanguages.elements();
                while (iterator.hasNext()) {
                    String language = (String) iterator.next();
                    TranslateModel model = new TranslateModel(language);
                    // Models are shared through the manager's cache, keyed by the base-translate
                    // prefix plus the model name, so repeated calls for one language on the same
                    // manager reuse one ManagedModel.
                    ModelManager manager = (ModelManager) setup.managerProvider.get();
                    String modelKey = "COM.GOOGLE.BASE_TRANSLATE:".concat(ModelNames.modelNameFor(model.language));
                    HashMap cache = manager.modelCache;
                    ManagedModel managedModel;
                    // Locking the cache makes check-then-create atomic, so concurrent callers for
                    // one key get the same instance.
                    synchronized (cache) {
                        if (!manager.modelCache.containsKey(modelKey)) {
                            ModelLoader created = manager.modelFactory.createModel(model);
                            managedModel = new ManagedModel(created, manager.settings);
                            manager.modelCache.put(modelKey, managedModel);
                        } else {
                            managedModel = (ManagedModel) manager.modelCache.get(modelKey);
                        }
                    }
                    InlineExecutor executor = InlineExecutor.INSTANCE;
                    Checks.checkHandlerThread((MainHandler) ActionHandler.getInstance().target);
                    Task loadTask = managedModel.loadTask;
                    // The load chain is built once per model and stored, and later calls attach to
                    // the same task. It waits the configured delay in seconds (1.5 becomes 1500
                    // ms, and the cast drops any fraction), then runs continuation type 15 and
                    // completion step type 13.
                    if (loadTask == null) {
                        ManagedModel.LOGGER.debug("Initial loading, check for model updates.");
                        CancellationTokenSource cancellationSource = new CancellationTokenSource();
                        TaskCompletionSource delaySource = new TaskCompletionSource<>(cancellationSource.getToken());
                        double delayMillis = managedModel.settings.delaySeconds * 1000.0;
                        ActionHandler handler = ActionHandler.getInstance();
                        // The trigger, posted after the delay, completes the delay task, which
                        // starts the rest of the chain.
                        CompletionTrigger trigger = new CompletionTrigger(delaySource, (byte) 1);
                        ((MainHandler) handler.target).postDelayed(trigger, (long) delayMillis);
                        loadTask = delaySource.getTask().continueWithTask(executor, new ContinuationDispatcher(managedModel, (byte) 15))
                                .continueWith(executor, new CallbackDispatcher(managedModel, (byte) 13));
                        managedModel.loadTask = loadTask;
                    }
                    // Each caller gets its own continuation of type 16. It runs the default branch
                    // of then, which turns a failed load into a fallback load.
                    Task modelTask = loadTask.continueWith(executor, new TaskDispatcher(managedModel, (byte) 16));
                    int n2 = n + 1;
                    int n3 = objArray1.length;
                    // The results array grows only when more than four model tasks are collected;
                    // n counts the tasks added so far.
                    if (n3 < n2) {
                        objArray1 =
                                Arrays.copyOf(
                                        objArray1,
                                        Capacities.expand(n3, n2));
                    }
                    objArray1[n] = modelTask;
                    n = n2;
                }
                // The count n goes with the array because trailing slots may be empty; whenAll's
                // task fails if any model task fails.
                return Tasks.whenAll(ArrayViews.wrap(n, objArray1));
            case 12:
                Uri url = (Uri) obj;
                RecaptchaUrlBuilder recaptchaUrlBuilder = RecaptchaActivity.c;
                Uri.Builder uriBuilder = url.buildUpon();

                // Type 12: on success the token is set as the URL fragment fac=<token>, even when
                // the result carries an error, and String.valueOf turns a null token into the text
                // null. On failure the message is logged and the URL is returned without a
                // fragment.
                if (challengeTask.isSuccessful()) {
                    Request2 faPlacesApiToken = (Request2) challengeTask.getResult();
                    TokenError error = faPlacesApiToken.error;

                    if (error != null) {
                        String errorMessage = String.valueOf(error);
                        StringBuilder sb = new StringBuilder(68 + errorMessage.length());
                        sb.append("Error getting App Check token; using placeholder token instead. Error: ");
                        sb.append(errorMessage);
                    }

                    String faPlacesToken = String.valueOf(faPlacesApiToken.token);
                    uriBuilder.fragment("fac=".concat(faPlacesToken));
                } else {
                    String s = String.valueOf(challengeTask.getException().getMessage());
                    StringBuilder sb = new StringBuilder(55 + s.length());
                    sb.append("Unexpected error getting App Check token: ");
                    sb.append(s);
                    Log.e("RecaptchaActivity", sb.toString());
                }

                return uriBuilder.build();
            default:
                ManagedModel repositoryImpl = (ManagedModel) obj;
                ModelLoader modelFile = repositoryImpl.model;
                ModelLogger logger = ManagedModel.LOGGER;

                // Default branch: success passes the result through. On failure it tries the newly
                // downloaded file, and if that returns null or throws ModelException it loads the
                // existing file; it throws only when that also fails. A successful fallback
                // returns null, so the chained task still succeeds.
                if (challengeTask.isSuccessful()) {
                    return (Void) challengeTask.getResult();
                } else {
                    // If the newly downloaded model can't be loaded, fall back to the
                    // existing model.
                    try {
                        logger.debug("Try to load newly downloaded model file.");
                        if (modelFile.loadNewModel() == null) {
                            // Thrown inside the try, so the catch below treats a null load the
                            // same as a failed one.
                            throw new ModelException("Newly downloaded model file could not be loaded.");
                        }
                    } catch (ModelException e) {
                        logger.debug("Loading existing model file.");
                        if (!modelFile.loadExistingModel()) {
                            ManagedModel.LOGGER.debug("No existing model file");
                            throw new ModelException("No existing model file");
                        }
                    }
                    return null;
                }
        }

    }
}
