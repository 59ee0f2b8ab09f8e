/*
 * Packs a numbered action and two untyped operands into one Runnable, so a single class can be
 * posted for many deferred UI, billing, networking and listener tasks. Each constructor fixes the
 * kind byte, and run() switches on it, casting first and second to the types that branch expects.
 * If the stored objects don't match the kind, run() fails with a ClassCastException. Most branches
 * act once and return. Kind 17 reposts itself every second, kinds 15 and 25 hand follow-up work to
 * a Handler or executor, and kind 10 always throws. toString gives a structured description only
 * for kind 0.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.svg.CustomSvgView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ActionRunnable2 implements Runnable {
    // Selects the action performed by run(); the roles of first and second depend on it.
    public final byte kind;
    /**
     * First operand; its type depends on kind. Examples are the billing callback for kind 0, an
     * animation asset name for kind 7, a result Map for kind 11 and a Typeface for kind 12.
     */
    public final Object first;
    /**
     * Second operand; its type also depends on kind. Examples are the ResultFuture for kind 0, the
     * pending change list for kind 1 and the TextView refreshed by kind 17.
     */
    public final Object second;

    /**
     * Takes its arguments in the order second, first, kind, which is the reverse of the field
     * layout, so callers must pass the second operand first.
     */
    public ActionRunnable2(Object second, Object first, byte kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Builds kind 5, which reveals the words panel; only the panel and the view are kept, and the
     * delay argument is not stored.
     */
    public ActionRunnable2(WordsPanel wordsPanel, long delay, View view) {
        this.kind = 5;
        this.second = view;
        this.first = wordsPanel;
    }

    /**
     * Builds kind 17, the offer countdown; only the text view and the activity are kept, because
     * run() reads the remaining time through OfferTimer's static methods.
     */
    public ActionRunnable2(OfferTimer timer, TextView textView, MainActivity mainActivity, OfferInfo offer) {
        this.kind = 17;
        this.second = textView;
        this.first = mainActivity;
    }

    /**
     * Takes the kind first, followed by the operands in field order; the flag argument is not
     * stored.
     */
    public ActionRunnable2(byte kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds kind 25, host resolution; the listener is null-checked before it is stored.
     */
    public ActionRunnable2(HostResolver resolver, ResolverListener savedListener) {
        this.kind = 25;
        this.first = resolver;
        ParameterChecks.requireNotNull(savedListener, "savedListener");
        this.second = savedListener;
    }

    @Override
    public final void run() {
        // Each case returns on its own, so no branch falls through into the next.
        switch (kind) {
            case 0: {
                BillingOverrideCallback callback = (BillingOverrideCallback) this.first;
                Future future = (ResultFuture) this.second;
                // A failure the future already holds is reported at once, without reading the
                // value.
                if (future instanceof FailableFuture) {
                    Throwable failure = ((FailableFuture) future).fastFailure();
                    if (failure != null) {
                        callback.onFailure(failure);
                        return;
                    }
                }
                Object value;
                try {
                    // The future must already be complete; the IllegalStateException thrown here
                    // is caught by the outer handler and reaches onFailure like any other error.
                    if (!future.isDone()) {
                        throw new IllegalStateException(TextFormat.format("Future was expected to be done: %s", future));
                    }
                    boolean interrupted = false;
                    // get() is retried after an interruption so the value is still read, and the
                    // interrupt flag is set again afterwards so the thread keeps its interrupted
                    // status.
                    while (true) {
                        try {
                            value = future.get();
                        } catch (InterruptedException e) {
                            interrupted = true;
                            continue;
                        } catch (Throwable th) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            throw th;
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        break;
                    }
                } catch (ExecutionException e) {
                    // The ExecutionException is unwrapped so the callback receives the task's own
                    // exception rather than the wrapper.
                    callback.onFailure(e.getCause());
                    return;
                } catch (Throwable th2) {
                    callback.onFailure(th2);
                    return;
                }
                Integer overrideValue = (Integer) value;
                int intValue = overrideValue;
                BillingLogger logger = (BillingLogger) callback.logger;
                // A positive override value forces a billing response, which is logged as event 93
                // with the operation type and passed to the listener. Zero or a negative value
                // runs the fallback instead, so the normal billing path continues.
                if (intValue > 0) {
                    byte operationType = callback.operationType;
                    BillingResponse response = BillingResponseFactory.create(overrideValue, "Billing override value was set by a license tester.");
                    logger.logEvent(93, operationType, response);
                    ((ResultConsumer) callback.listener).accept(response);
                } else {
                    ((Runnable) callback.fallback).run();
                }
                return;
            }
            case 1: {
                ListItemAnimator animator = (ListItemAnimator) this.first;
                ArrayList changes = (ArrayList) this.second;
                // Replays a batch of queued change animations, then empties the list and removes
                // it from mChangesList so the same batch is not animated a second time.
                int size = changes.size();
                int index = 0;
                while (index < size) {
                    Object change = changes.get(index);
                    index++;
                    animator.animateChangeImpl((ItemChangeInfo) change);
                }
                changes.clear();
                animator.mChangesList.remove(changes);
                return;
            }
            case 2: {
                QuestionFragment questionFragment = (QuestionFragment) this.first;
                CustomSvgView customSvgView = questionFragment.svgView;
                // Does nothing if the SVG view is gone or the fragment was closed between posting
                // and running.
                if (customSvgView != null && !questionFragment.closed) {
                    if (questionFragment.question.type == 2) {
                        questionFragment.animationStarted = true;
                        customSvgView.startAnimation();
                    } else {
                        TextView textView = (TextView) questionFragment.rootView.findViewById(R.id.phonemeTxt);
                        long resourceId = questionFragment.repository.getEntry(questionFragment.question.word.id, 0L).getResourceId();
                        String phonetic = questionFragment.question.word.phonetic;
                        if (phonetic != null && !phonetic.isEmpty()) {
                            AppUtils.showPhoneme(questionFragment.getActivity(), textView, resourceId);
                        }
                        // The tutorial runs only for type 3 questions while the stored count for
                        // tutorial 5 in this course is 0 or less, and only if the view has a
                        // parentView. The count is then incremented, so with a starting value of 0
                        // it shows once and is skipped afterwards at 1.
                        if (questionFragment.question.type == 3 && questionFragment.svgView != null && AppPreferences.getTutorialCount(5, questionFragment.getContext(), questionFragment.courseId) <= 0
                                && (ViewGroup) ((View) this.second).findViewById(R.id.parentView) != null) {
                            questionFragment.svgView.startAnimation();
                            questionFragment.svgView.showTutorial();
                            AppPreferences.incrementTutorialCount(5, questionFragment.getContext(), questionFragment.courseId);
                        }
                    }
                }
                return;
            }
            case 3:
                ((GameFragment114) this.first).autoScroll((RecyclerView) this.second);
                return;
            case 4: {
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder();
                Context context = (AbstractActivity) ((ContextHelper) this.first).contextRef.get();
                String title = context.getString(R.string.store_hints_by_dialog_success_title);
                Object[] formatArgs = new Object[2];
                // counts[0] and counts[1] fill the two placeholders of the success message; for
                // example, {3, 5} is formatted as "3" and "5".
                int[] counts = (int[]) this.second;
                formatArgs[0] = String.valueOf(counts[0]);
                formatArgs[1] = String.valueOf(counts[1]);
                dialogBuilder.show(context, title, context.getString(R.string.store_hints_by_dialog_success_message_buy, formatArgs));
                return;
            }
            case 5: {
                WordsPanel wordsPanel = (WordsPanel) this.first;
                int selectedIndex = 0;
                // The loop has no break, so the last word whose id matches selectedWordId wins; if
                // no word matches, index 0 is used.
                for (int index = 0; index < wordsPanel.words.size(); index++) {
                    if (wordsPanel.selectedWordId == ((WordItem) wordsPanel.words.get(index)).id) {
                        selectedIndex = index;
                    }
                }
                AppUtils.markTime();
                AppUtils.markTime();
                View view = (View) this.second;
                View container = view.findViewById(R.id.wordsContainer);
                View collapseButton = view.findViewById(R.id.wordsCollapseBtn);
                View collapseIcon = view.findViewById(R.id.wordsCollapseIcon);
                ConstraintLayout expandContainer = (ConstraintLayout) view.findViewById(R.id.wordsExpandContainer);
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.wordsRecycler);
                // The container fades to full opacity over 250 ms while the panel is wired up. The
                // global layout listener then runs once the recycler has been laid out.
                AnimUtils.fadeTo(container, 1.0f, 250L);
                wordsPanel.setupWordsPanel(container, collapseButton, collapseIcon, expandContainer, recyclerView, wordsPanel.words, selectedIndex);
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(wordsPanel, recyclerView, (byte) 0));
                return;
            }
            case 6: {
                WordsPanel wordsPanel = ((WordViewHolder) this.first).panel;
                // The target is the child view's Y position, truncated to an int.
                int y = (int) ((View) this.second).getY();
                View scrollView = wordsPanel.scrollView;
                if (scrollView != null) {
                    // Animates the panel's scroll from its current offset to that Y over 200 ms;
                    // nothing happens if the panel has no scroll view.
                    ValueAnimator ofInt = ValueAnimator.ofInt(scrollView.getScrollY(), y);
                    ofInt.setDuration(200L);
                    ofInt.setInterpolator(new AccelerateDecelerateInterpolator());
                    ofInt.addUpdateListener(new ScrollAnimationListener(wordsPanel, (byte) 0));
                    ofInt.start();
                }
                return;
            }
            case 7: {
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.second;
                lottieAnimationView.setAnimation((String) this.first);
                // Two requests go to the same view animator. The first, with zero duration, moves
                // the view 1000 px right and makes it transparent. The second moves it back to 0
                // at full opacity over 250 ms.
                lottieAnimationView.animate().translationX(1000.0f).alpha(0.0f).setDuration(0L).start();
                lottieAnimationView.animate().translationX(0.0f).alpha(1.0f).setDuration(250L).start();
                return;
            }
            case 8:
                ((ReceiverOwner) this.first).context.unregisterReceiver((StatusReceiver) this.second);
                return;
            case 9: {
                DispatchTask dispatchTask = (DispatchTask) this.first;
                AsyncListHelper listHelper = (AsyncListHelper) dispatchTask.payload;
                // The diff result is applied only if the helper's generation still equals the code
                // this task carried. Results from an older submission are dropped. The list and
                // its read-only view are swapped in before the diff is dispatched.
                if (listHelper.generation == dispatchTask.code) {
                    List items = (List) dispatchTask.second;
                    DiffResultHolder diffResult = (DiffResultHolder) this.second;
                    listHelper.items = items;
                    listHelper.readOnlyItems = Collections.unmodifiableList(items);
                    diffResult.dispatchTo(listHelper.updateCallback);
                    listHelper.notifyListChanged();
                }
                return;
            }
            case 10:
                // Rethrows a transformation's failure on the running thread, wrapped with the
                // transformation's key so the crash names it.
                throw new RuntimeException("Transformation " + ((ImageTransformation) this.second).key() + " crashed with exception.", (RuntimeException) this.first);
            case 11:
                ((DownloadRequest) this.second).listener.onResult((DownloadRequest) this.second, (Map) this.first);
                return;
            case 12: {
                MultiRoleHandler multiRoleHandler = (MultiRoleHandler) this.second;
                Typeface typeface = (Typeface) this.first;
                FontRequestCallback fontRequestCallback = (FontRequestCallback) multiRoleHandler.target;
                // If the callback slot is null, the typeface is simply dropped.
                if (fontRequestCallback != null) {
                    fontRequestCallback.onFontReady(typeface);
                }
                return;
            }
            case 13:
                ((ChallengeGameFragment) ((GlobalLayoutTask) this.first).owner).showHintButton((View) this.second);
                return;
            case 14: {
                Uri uri = null;
                ShareFragment shareFragment = (ShareFragment) ((GlobalLayoutTask) this.first).owner;
                View sharedView = (View) this.second;
                Bitmap bitmap;
                try {
                    // Renders the view into an ARGB_8888 bitmap. If createBitmap throws, for
                    // example for a zero-sized view, the bitmap stays null and no share happens.
                    bitmap = Bitmap.createBitmap(sharedView.getWidth(), sharedView.getHeight(), Bitmap.Config.ARGB_8888);
                    sharedView.draw(new Canvas(bitmap));
                } catch (Exception e) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    if (shareFragment.getContext() != null) {
                        try {
                            // Writes the bitmap as a JPEG at quality 90 under cache/images. The
                            // file name is fixed, so each share overwrites the previous image. The
                            // URI comes from FileProvider with authority packageName +
                            // ".sharefileprovider".
                            File imagesDir = new File(shareFragment.getContext().getCacheDir(), "images");
                            imagesDir.mkdirs();
                            File imageFile = new File(imagesDir, "fel_share_challenge.jpg");
                            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                            fileOutputStream.close();
                            shareFragment.getContext().getPackageName();
                            uri = FileProvider.getUriForFile(shareFragment.getContext(),
                                    shareFragment.getContext().getPackageName() + ".sharefileprovider", imageFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (uri != null) {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/*");
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.addFlags(1);
                        shareFragment.startActivity(Intent.createChooser(intent, shareFragment.getString(R.string.dialog_share_earn_btn_yes)));
                    }
                }
                // Runs whether or not the share succeeded; any exception it throws is ignored.
                try {
                    shareFragment.q(false, false);
                } catch (Exception e) {
                }
                return;
            }
            case 15: {
                int[] position = (int[]) this.second;
                CustomSvgView customSvgView = (CustomSvgView) this.first;
                // While parts remain, the index advances and the next part is drawn. With 3 parts
                // and partIndex 1, for example, the index becomes 2 and that part is drawn; at
                // partIndex 2 the else branch runs instead.
                if (customSvgView.partIndex + 1 < customSvgView.parts.size()) {
                    customSvgView.partIndex++;
                    customSvgView.drawPart();
                } else {
                    View pointerView = customSvgView.pointerView;
                    if (pointerView != null) {
                        // The pointer glides to the given position plus pointerOffset on both axes
                        // over 500 ms.
                        pointerView.animate().x(position[0] + customSvgView.pointerOffset).setDuration(500L).start();
                        customSvgView.pointerView.animate().y(position[1] + customSvgView.pointerOffset).setDuration(500L).start();
                    }
                    if (customSvgView.mode != 6) {
                        // Unless mode is 6, a follow-up action is posted 500 ms later on a Handler
                        // for the current thread's looper, and drawing is finished.
                        new Handler().postDelayed(new DelayedAction(this, (byte) 9), 500L);
                        customSvgView.finishDrawing();
                    }
                }
                return;
            }
            case 16: {
                int[] scrollValues = new int[1];
                DashboardBuilder dashboardBuilder = (DashboardBuilder) this.first;
                int top = ((View) this.second).getTop();
                // The scroll target is the child's top plus 7 dp converted to pixels. It is stored
                // on the builder, then animated as the referenced view's scrollY over 400 ms.
                dashboardBuilder.scrollTargetY = AppUtils.dpToPx(7.0f) + top;
                Object scrollView = dashboardBuilder.scrollViewRef.get();
                scrollValues[0] = dashboardBuilder.scrollTargetY;
                ObjectAnimator ofInt = ObjectAnimator.ofInt(scrollView, "scrollY", scrollValues);
                ofInt.setInterpolator(new EaseInterpolator((byte) 1));
                ofInt.setDuration(400L);
                ofInt.start();
                return;
            }
            case 17: {
                TextView textView = (TextView) this.second;
                // Stops once the view is detached, so a view that has gone away stops receiving
                // reposts. Otherwise the text is refreshed and the runnable reposts itself every
                // 1000 ms until the remaining time reaches 0 or less.
                if (!textView.isAttachedToWindow()) {
                    OfferTimer.hideTimer(textView);
                } else {
                    textView.setText(OfferTimer.formatRemainingTime((MainActivity) this.first));
                    if (OfferTimer.getRemainingMillis() <= 0L) {
                        OfferTimer.hideTimer(textView);
                    } else {
                        textView.postDelayed(this, 1000L);
                    }
                }
                return;
            }
            case 18: {
                CallCloseListener closeListener = ((ListenerAdapter) this.first).listener;
                CallStatus status = (CallStatus) this.second;
                closeListener.onClosed(status.code, status.description);
                return;
            }
            case 19: {
                StreamListenerProxy listenerProxy = (StreamListenerProxy) this.first;
                ResponseHeaders headers = (ResponseHeaders) this.second;
                // Headers are delivered only if no earlier failure was recorded. A listener
                // exception stores an UNKNOWN status and cancels the stream, so a later header
                // delivery is skipped by this check.
                if (listenerProxy.failure == null) {
                    try {
                        listenerProxy.listener.onHeaders(headers);
                    } catch (Throwable th) {
                        listenerProxy.failure = CallStatus.UNKNOWN.withCause(th).withDescription("Failed to read headers");
                        listenerProxy.stream.cancel("Failed to read headers", th);
                    }
                }
                return;
            }
            // Kinds 20 to 22 forward a message, a stream event or a close status to the wrapped
            // listener's delegate.
            case 20:
                ((DelayedCallListener) this.first).delegate.onMessage((MessageSource) this.second);
                return;
            case 21:
                ((DelayedCallListener) this.first).delegate.onEvent((StreamSignal) this.second);
                return;
            case 22:
                ((DelayedCallListener) this.first).delegate.onClose((CallStatus) this.second);
                return;
            case 23:
                ((HeaderRelay) this.first).delegate.deliverHeaders((ResponseHeaders) this.second);
                return;
            case 24: {
                HeightTracker heightTracker = (HeightTracker) this.first;
                int totalHeight = heightTracker.totalHeight;
                // Adds the view's height to the running total and sets the threshold to 60% of the
                // new total. For example, a total of 1000 plus a height of 500 gives 1500 and a
                // threshold of 900.
                heightTracker.threshold = (heightTracker.totalHeight = ((View) this.second).getHeight() + totalHeight) * 0.6f;
                return;
            }
            case 25: {
                HostResolver resolver = (HostResolver) this.first;
                String host = resolver.host;
                SerialExecutor executor = resolver.executor;
                Logger logger = HostResolver.logger;
                Level level = Level.FINER;
                if (logger.isLoggable(level)) {
                    logger.finer("Attempting DNS resolution of " + host);
                }
                ResolutionResult result = null;
                try {
                    InetSocketAddress address = InetSocketAddress.createUnresolved(host, resolver.port);
                    // Proxy detection runs first. If a proxy is found, the result is a single
                    // address group for the proxy and normal resolution is bypassed.
                    ProxyAddress proxyAddress = resolver.proxyDetector.detect(address);
                    AddressGroup addressGroup = proxyAddress != null ? new AddressGroup(proxyAddress) : null;
                    if (addressGroup != null) {
                        if (logger.isLoggable(level)) {
                            logger.finer("Using proxy address " + addressGroup);
                        }
                        ResolutionResultBuilder builder = ResolutionResult.newBuilder();
                        List addressList = Collections.singletonList(addressGroup);
                        AddressesOrError addresses = new AddressesOrError(null, addressList);
                        builder.addresses = addresses;
                        result = new ResolutionResult(addresses, (ResolverAttributes) builder.attributes, (ServiceConfigResult) builder.serviceConfig);
                    } else {
                        result = resolver.resolveAddresses();
                    }
                    // The result, or an IOException in its place, is delivered on the serial
                    // executor so listener work runs in order.
                    executor.execute(new ResolverTask(this, result, (byte) 9));
                } catch (IOException e) {
                    executor.execute(new ResolverTask(this, e, (byte) 10));
                } finally {
                    // The finally block always queues the finish task. Success is true only when a
                    // result exists with no error, so an IOException or any other exception
                    // reports false.
                    boolean succeeded = result != null && result.error == null;
                    executor.execute(new FinishTask((byte) 1, this, succeeded));
                }
                return;
            }
            case 26: {
                QueuedCall queuedCall = (QueuedCall) this.second;
                // Locks are taken in this order: the call's own lock first, then the registry.
                queuedCall.tracker.begin();
                synchronized (queuedCall.lock) {
                    synchronized ((CallRegistry) this.first) {
                        EntryList entryList = ((CallRegistry) this.first).registry;
                        QueuedCall pendingCall = (QueuedCall) this.second;
                        // Only acts if the registry still holds an entry for this call with
                        // InlineExecutor. In that case it increments the counter, attaches the
                        // call and removes the entry. An attach failure is thrown as a
                        // CallbackException, and the removal and flush are then skipped.
                        if (((ArrayList) entryList.items).contains(new RegistryEntry(pendingCall, InlineExecutor.INSTANCE))) {
                            ((CallRegistry) this.first).counter.increment();
                            CallRegistry callRegistry = (CallRegistry) this.first;
                            QueuedCall targetCall = (QueuedCall) this.second;
                            try {
                                targetCall.attach(callRegistry.counter, callRegistry.context);
                            } catch (Throwable th) {
                                throw new CallbackException(th);
                            }
                            ((CallRegistry) this.first).remove((QueuedCall) this.second);
                        }
                        ((CallRegistry) this.first).flush();
                    }
                }
                return;
            }
            case 27: {
                ChallengeScreen challengeScreen = (ChallengeResultFragment) this.first;
                // The image is re-enabled only while the activity exists and is not finishing.
                if (challengeScreen.getActivity() != null && !challengeScreen.getActivity().isFinishing()) {
                    ((ImageView) this.second).setEnabled(true);
                }
                return;
            }
            case 28: {
                MoreMenuFragment moreMenuFragment = (MoreMenuFragment) this.first;
                if (moreMenuFragment.getContext() != null && moreMenuFragment.menuList != null) {
                    // Restores the saved menu scroll position and offset. Each value defaults to 0
                    // if the preferences are unavailable or the key is absent.
                    SharedPreferences languagesPreferences = AppPreferences.getLanguagesPreferences(moreMenuFragment.getContext());
                    int position = languagesPreferences != null ? languagesPreferences.getInt("more_menu_scroll_position", 0) : 0;
                    SharedPreferences languagesPreferences2 = AppPreferences.getLanguagesPreferences(moreMenuFragment.getContext());
                    int offset = languagesPreferences2 != null ? languagesPreferences2.getInt("more_menu_scroll_offset", 0) : 0;
                    ((LinearLayoutManager) this.second).scrollToPositionWithOffset(position, offset);
                }
                return;
            }
            // Every kind not listed above, including any value outside 0 to 28, removes the
            // listener from its host.
            default:
                ((ListenerHost) this.first).listeners.remove((HostListener) this.second);
                return;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0: {
                // For kind 0, an entry holding the callback is appended to the builder's linked
                // list before formatting. Every other kind uses Object's default.
                DescriptionBuilder descriptionBuilder = new DescriptionBuilder(ActionRunnable2.class.getSimpleName());
                BillingOverrideCallback callback = (BillingOverrideCallback) this.first;
                DescriptionEntry entry = new DescriptionEntry((byte) 4);
                ((DescriptionEntry) descriptionBuilder.tail).next = entry;
                descriptionBuilder.tail = entry;
                entry.value = callback;
                return descriptionBuilder.toString();
            }
            default:
                return super.toString();
        }
    }
}
