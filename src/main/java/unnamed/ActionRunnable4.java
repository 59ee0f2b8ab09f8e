/*
 * Runs one small deferred step chosen by a byte selector: run() casts the two untyped operands to
 * the types that selector expects, then updates text views, swaps video surfaces, rotates a saved
 * photo, releases locks, latches or permits, or forwards values to listeners. The selector and
 * both operands are final, so an instance performs the same step each time it runs. The caller
 * must pair each selector with the matching operand types, because a mismatch only shows up when
 * run() executes, as a ClassCastException. Most text cases delegate to a fresh SharedActions built
 * with selector 5.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.text.Spanned;
import android.view.Surface;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several small deferred actions, chosen by {@code kind}, on {@code subject} with
 * {@code argument}.
 */
public final class ActionRunnable4 implements Runnable {
	/**
	 * Second operand, whose runtime type depends on kind: for example a Spanned, String,
	 * SurfaceTexture or CountDownLatch.
	 */
	public final Object argument;
	/**
	 * Branch selector for run(): values 0 through 28 each have their own case, and every other
	 * value falls to the default branch, which sends a playback-counters event.
	 */
	public final byte kind;
	public final Object subject;

	/**
	 * The parameter order differs from the field order: subject, then argument, then kind.
	 */
	public ActionRunnable4(Object subject, Object argument, byte kind) {
		this.kind = kind;
		this.subject = subject;
		this.argument = argument;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				((FontRequestCallback) this.subject).onFontReady((Typeface) this.argument);
				return;
			case 1:
				TextView textView = (TextView) this.subject;
				Spanned spanned2 = (Spanned) this.argument;
				new SharedActions((byte) 5).setSpannedText(textView, spanned2);
				return;
			case 2:
				MessageScreen messageScreen = (MessageScreen) this.subject;
				Spanned spanned = (Spanned) this.argument;
				new SharedActions((byte) 5).setSpannedText(messageScreen.titleView, spanned);
				return;
			case 3:
				((View) this.subject).setVisibility(!((ScrollView) this.argument).canScrollVertically(1) ? 4 : 0);
				return;
			case 4:
				InfoScreen infoScreen = (InfoScreen) this.subject;
				Spanned spanned3 = (Spanned) this.argument;
				new SharedActions((byte) 5).setSpannedText(infoScreen.infoText, spanned3);
				return;
			case 5:
				DetailScreen detailScreen = (DetailScreen) this.subject;
				Spanned spanned5 = (Spanned) this.argument;
				new SharedActions((byte) 5).setSpannedText(detailScreen.messageView, spanned5);
				return;
			case 6:
				DetailScreen detailScreen2 = (DetailScreen) this.subject;
				String str = (String) this.argument;
				new SharedActions((byte) 5).setTextFromString(detailScreen2.messageView, str);
				return;
			case 7:
				LabelScreen labelScreen = (LabelScreen) this.subject;
				String str2 = (String) this.argument;
				new SharedActions((byte) 5).setTextFromString(labelScreen.titleView, str2);
				return;
			case 8:
				PickerScreen pickerScreen = (PickerScreen) this.subject;
				String str3 = (String) this.argument;
				// Visibility 8 is GONE, so the loading view stops taking space before the status
				// panel shows str3.
				pickerScreen.loadingView.setVisibility(8);
				pickerScreen.statusPanel.setPrimaryState(1);
				pickerScreen.statusPanel.setSecondaryState(1);
				pickerScreen.statusPanel.showMessage(str3);
				return;
			case 9:
				PickerScreen pickerScreen2 = (PickerScreen) this.subject;
				ArrayList arrayList = (ArrayList) this.argument;
				// Selects the last item; an empty list passes -1.
				pickerScreen2.picker.setSelectedItemPosition(arrayList.size() - 1);
				return;
			case 10:
				ProgressScreen progressScreen = (ProgressScreen) this.subject;
				String str4 = (String) this.argument;
				// One line when the sample text fits, two otherwise.
				int lineCount = 1;
				// The sample is the formatted string with 60% filled in, so lineCount depends on
				// that sample's width, not on the width of str4.
				if (!ProgressScreen.fitsOnOneLine(progressScreen.progressText, "" + progressScreen.getString(R.string.n_on_s117, "60%"))) {
					lineCount = 2;
				}
				// Setting both the line count and the maximum pins the height to exactly lineCount
				// lines.
				progressScreen.progressText.setLines(lineCount);
				progressScreen.progressText.setMaxLines(lineCount);
				progressScreen.progressText.setText(str4);
				return;
			case 11:
				TaggedDispatcher taggedDispatcher = (TaggedDispatcher) this.subject;
				LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.argument;
				// Throws NullPointerException here if the dispatcher is null, before any layout
				// work.
				taggedDispatcher.getClass();
				// Half the visible span, rounded: with first visible 3 and last visible 10, 7 /
				// 2.0 = 3.5 rounds to 4, so the scroll target is the selected position plus 4.
				int round = Math.round(Math.abs(linearLayoutManager.findLastVisibleItemPosition() - linearLayoutManager.findFirstVisibleItemPosition()) / 2.0f);
				OnboardingLanguageFragment onboardingLanguageFragment = (OnboardingLanguageFragment) taggedDispatcher.secondary;
				onboardingLanguageFragment.recyclerView.smoothScrollToPosition(onboardingLanguageFragment.adapter.selected + round);
				return;
			case 12:
				ListController listController = (ListController) this.subject;
				Spanned spanned4 = (Spanned) this.argument;
				new SharedActions((byte) 5).setSpannedText(listController.titleView, spanned4);
				return;
			case 13:
				TextViewCustom textViewCustom = (TextViewCustom) this.subject;
				Spanned spanned6 = (Spanned) this.argument;
				new SharedActions((byte) 5).setCustomSpannedText(textViewCustom, spanned6, 0);
				return;
			case 14:
				SignalCredentialStateController.$r8$lambda$KrTtx6vXoS47G4MDU3Ul3ZfTkJ4((SignalResultCallback) this.subject, (SignalStateResponse) this.argument);
				return;
			case 15:
				VideoSurfaceOutput surfaceOutput = (VideoSurfaceOutput) this.subject;
				SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
				int i = VideoSurfaceOutput.MARKER;
				SurfaceTexture surfaceTexture2 = surfaceOutput.surfaceTexture;
				Surface surface = surfaceOutput.surface;
				// The new surface goes into the fields and into every listener's player before the
				// old texture and surface are released, so no player is left pointed at a released
				// surface.
				Surface surface2 = new Surface(surfaceTexture);
				surfaceOutput.surfaceTexture = surfaceTexture;
				surfaceOutput.surface = surface2;
				// The list is a CopyOnWriteArrayList, so listeners added or removed during this
				// loop do not disturb it.
				for (StateHolder2 stateHolder : (CopyOnWriteArrayList<StateHolder2>) surfaceOutput.listeners) {
					stateHolder.player.setOutputSurface(surface2);
				}
				if (surfaceTexture2 != null) {
					surfaceTexture2.release();
				}
				if (surface != null) {
					surface.release();
					return;
				}
				return;
			case 16:
				StreakCalendarFragment streakCalendarFragment = (StreakCalendarFragment) this.subject;
				View view = (RecyclerView) this.argument;
				view.setVisibility(8);
				// Alpha and translation are reset after hiding so the next show starts from the
				// neutral state, and then calendarAnimating is cleared.
				view.setAlpha(1.0f);
				view.setTranslationX(0.0f);
				streakCalendarFragment.calendarAnimating = false;
				return;
			case 17:
				PendingResult pendingResult = (PendingResult) this.subject;
				((ResultConsumer) ((AtomicReference) this.argument).get()).accept(new ResultEnvelope(pendingResult));
				return;
			case 18:
				ObserverRegistry observerRegistry = (ObserverRegistry) this.subject;
				RegisteredObserver registeredObserver = (RegisteredObserver) this.argument;
				observerRegistry.observers.remove(registeredObserver);
				return;
			case 19:
				PhotoSaveCallback photoSaveCallback = (PhotoSaveCallback) this.subject;
				SaveResult saveResult = (SaveResult) this.argument;
				RuleButtonClickListener ruleButtonClickListener = photoSaveCallback.listener;
				// Throws NullPointerException if saveResult is null.
				saveResult.getClass();
				Loader loader = (Loader) ruleButtonClickListener.owner;
				// Without an attached activity nothing happens, and onPhotoPrepared is not called
				// either.
				if (loader.getActivity() != null) {
					File file = (File) ruleButtonClickListener.payload;
					try {
						// Rotate the saved photo upright according to its EXIF orientation.
						ExifData exifData = new ExifData(file.getAbsolutePath());
						int orientation = exifData.getIntAttribute(1, "Orientation");
						// Orientation 6 maps to 90 degrees, 3 to 180 and 8 to 270; any other value
						// leaves the file untouched.
						int rotation = orientation == 6 ? 90 : orientation == 3 ? 180 : orientation == 8 ? 270 : 0;
						if (rotation != 0) {
							Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath());
							Matrix matrix = new Matrix();
							matrix.postRotate(rotation);
							Bitmap createBitmap = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
							FileOutputStream fileOutputStream = new FileOutputStream(file);
							// The rotated bitmap overwrites the same file as a quality-100 JPEG,
							// and Orientation is then set to 1 so readers do not rotate the pixels
							// a second time.
							createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
							fileOutputStream.close();
							exifData.setAttribute("Orientation", String.valueOf(1));
							exifData.saveAttributes();
						}
					} catch (Exception unused) {
					}
					// Any exception in the rotation block is ignored, so the photo fragment is
					// added whether or not rotation succeeded.
					BackStackHolder supportFragmentManager = new BackStackHolder(loader.getActivity().getSupportFragmentManager());
					supportFragmentManager.getClass();
					FragmentTransaction fragmentTransaction = new FragmentTransaction(supportFragmentManager);
					Observable2 observable2 = new Observable2();
					observable2.mode = 1;
					// All four transition animations are set to 0 before the fragment is added
					// under its tag.
					fragmentTransaction.setAnimations(0, 0, 0, 0);
					fragmentTransaction.addFragment(R.id.FirstFrameContainer, observable2, "performance_show_photo_fragment_tag", 1);
					fragmentTransaction.commitTransaction(false);
					// Called only after the transaction has been committed.
					loader.onPhotoPrepared();
					return;
				}
				return;
			case 20:
				TaskTracker taskTracker = (TaskTracker) this.subject;
				Object obj = this.argument;
				Checks.requireValue(obj);
				// Holding the shared lock makes removal from the pending map, the queue and the
				// global tracker a single step for other code that takes the same lock.
				synchronized (((LockHolder) taskTracker.lockHolder).lock) {
					((HashMap) taskTracker.pending).remove(obj);
					((ConcurrentLinkedQueue) taskTracker.queue).remove(obj);
					GlobalState.tracker.release(obj);
				}
				return;
			case 21:
				SessionController sessionController = (SessionController) this.subject;
				Session session = (Session) this.argument;
				Session currentSession = sessionController.currentSession;
				// State is cleared only when the finished session is still the current one, so a
				// newer session is left in place.
				if (currentSession != null && currentSession == session) {
					sessionController.currentSession = null;
					sessionController.sessionData = null;
				}
				// The pending callback is cancelled even when the session did not match.
				QueueCallback queueCallback = sessionController.pendingCallback;
				if (queueCallback != null) {
					queueCallback.cancel();
					sessionController.pendingCallback = null;
					return;
				}
				return;
			case 22:
				ScopeHolder scopeHolder = (ScopeHolder) this.subject;
				ScopeHolder scopeHolder2 = (ScopeHolder) this.argument;
				TaskScopes.cancel((TaskScope) scopeHolder.scope, null);
				TaskScopes.cancel((TaskScope) scopeHolder2.scope, null);
				return;
			case 23:
				TaggedRunnable taggedRunnable = (TaggedRunnable) this.subject;
				CountDownLatch countDownLatch = (CountDownLatch) this.argument;
				// countDown sits in finally so threads waiting on the latch are released even if
				// the runnable throws.
				try {
					taggedRunnable.run();
					return;
				} finally {
					countDownLatch.countDown();
				}
			case 24:
				PermitGate permitGate = (PermitGate) this.subject;
				((Runnable) this.argument).run();
				((Semaphore) permitGate.semaphore).release();
				return;
			case 25:
				StateSink stateSink = (StateSink) this.subject;
				ValuePair valuePair = (ValuePair) this.argument;
				stateSink.update(valuePair.first, valuePair.second);
				return;
			case 26:
				GuardedExecutor guardedExecutor = (GuardedExecutor) this.subject;
				Runnable runnable = (Runnable) this.argument;
				ThreadLocal threadLocal = guardedExecutor.insideCall;
				// The flag marks this thread as inside a guarded call while runnable runs, and
				// remove() in finally clears it even on an exception.
				threadLocal.set(Boolean.TRUE);
				try {
					runnable.run();
					return;
				} finally {
					threadLocal.remove();
				}
			case 27:
				DeferredCall deferredCall = (DeferredCall) this.subject;
				List list = (List) this.argument;
				((KeyedListSink) deferredCall.target).deliver((String) deferredCall.key, list);
				return;
			case 28:
				EventWrapper eventWrapper = (EventWrapper) this.subject;
				VideoInfo videoInfo = (VideoInfo) this.argument;
				StateHolder2 stateHolder2 = eventWrapper.holder;
				String str5 = Disposables.NAME;
				PlayerCore playerCore = stateHolder2.player;
				// The video info is stored on the player before listeners are notified, so
				// listeners reading the player see the new value.
				playerCore.videoInfo = videoInfo;
				playerCore.listenerSet.send(25, new VideoInfoEvent(videoInfo));
				return;
			default:
				EventWrapper eventWrapper2 = (EventWrapper) this.subject;
				PlaybackCounters counters = (PlaybackCounters) this.argument;
				synchronized (counters) {
				}
				StateHolder2 stateHolder22 = eventWrapper2.holder;
				String str6 = Disposables.NAME;
				AnalyticsHub analyticsHub = stateHolder22.player.analytics;
				// One event time, taken from the current queue item, is used both to dispatch the
				// event and inside the deferred event.
				EventTime eventTime = analyticsHub.eventTimeFor((Observer3) analyticsHub.queueTracker.current);
				analyticsHub.sendEvent(eventTime, 1020, new DeferredEvent(eventTime, counters, (byte) 26));
				return;
		}
	}
}
