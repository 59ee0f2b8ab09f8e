/*
 * Runs one of many unrelated small jobs, chosen by the kind byte given at construction, using the
 * context and argument objects stored with it. Most kinds do a single UI, channel, future or
 * callback step. Kind 20 drains a SequentialExecutor queue through drainQueue, and its toString
 * reports the task now running or the executor's state. The same kind codes drive run and
 * toString.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.circleProgress.CircleProgressView;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.net.SocketAddress;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

public final class TaskRunner implements Runnable {
	/**
	 * Any value not matched in run falls to its last branch, which treats context as ItemData and
	 * argument as ColumnHolder.
	 */
	public final byte kind;
	public final Object context;
	/**
	 * For kind 20 this holds the task now running, so toString can show it, and it is set back to
	 * null after each task.
	 */
	public Object argument;

	public TaskRunner(Object argument, Object context, byte kind) {
		this.kind = kind;
		this.argument = argument;
		this.context = context;
	}

	public TaskRunner(SequentialExecutor context) {
		this.kind = 20;
		this.context = context;
	}

	public TaskRunner(byte kind, Object context, Object argument, boolean flag) {
		this.kind = kind;
		this.context = context;
		this.argument = argument;
	}

	public TaskRunner(StreakCallback context, View view, StreakAdapter callback) {
		this.kind = 21;
		this.argument = view;
		this.context = context;
	}

	public TaskRunner(WriteRequest request, DbError error, RequestOptions options) {
		this.kind = 13;
		this.argument = request;
		this.context = error;
	}

	/**
	 * Claims the executor once, under the queue lock, by moving its state to 4 and counting the
	 * run. It returns at once if the state is already 4. It then polls tasks one at a time and
	 * runs each outside the lock, so submitters are not blocked. When the queue is empty it sets
	 * state 1 and returns. A RuntimeException is logged and the loop goes on; an Error escapes to
	 * run.
	 */
	public void drainQueue() {
		boolean interrupted = false;
		boolean drained = false;
		try {
			while (true) {
				ArrayDeque queue = ((SequentialExecutor) context).queue;
				synchronized (queue) {
					if (!drained) {
						SequentialExecutor holder = (SequentialExecutor) context;
						if (holder.state == 4) return;
						holder.runCount++;
						holder.state = 4;
						drained = true;
					}
					// Polling and the empty check share the lock with the state change, so no task
					// can be queued between an empty poll and the move to state 1 unseen.
					argument = (Runnable) ((SequentialExecutor) context).queue.poll();
					if (argument == null) {
						((SequentialExecutor) context).state = 1;
						return;
					}
				}

				// Thread.interrupted clears the flag, so a task never sees an interrupt left by an
				// earlier one; the flags gathered here are restored in the finally block.
				interrupted |= Thread.interrupted();
				try {
					((Runnable) argument).run();
				} catch (RuntimeException e) {
					SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + argument, e);
				} finally {
					argument = null;
				}
			}
		} finally {
			if (interrupted) {
				Thread.currentThread().interrupt();
			}
		}
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				WebSocketClient client = (WebSocketClient) context;
				View placeholder = (View) client.primary;
				ListenableTask source = (ListenableTask) argument;
				// A source that has already failed just hides the placeholder (8 is View.GONE)
				// without waiting on it.
				if (!(source instanceof FastFailFuture) || ((FastFailFuture) source).failureCause() == null) {
					View routeButton;
					try {
						routeButton = (View) FutureResults.awaitDone(source);
					} catch (ExecutionException e) {
						e.getCause();
						placeholder.setVisibility(8);
						return;
					} catch (Throwable e) {
						placeholder.setVisibility(8);
						return;
					}

					ViewGroup parent = (ViewGroup) client.secondary;
					ViewGroup.LayoutParams lp = placeholder.getLayoutParams();
					if (lp != null) {
						routeButton.setId(R.id.exo_media_route_button_placeholder);
						routeButton.setLayoutParams(lp);
						// The index is read before removal, so the route button takes the
						// placeholder's slot with the same layout params and becomes visible (0 is
						// View.VISIBLE).
						int idx = parent.indexOfChild(placeholder);
						parent.removeView(placeholder);
						parent.addView(routeButton, idx);
						routeButton.setVisibility(0);
						((RouteButtonHost) client.owner).controller.attachView(routeButton, true);
					} else {
						Checks.logError("The media route button placeholder missing layout params.");
					}
				} else {
					placeholder.setVisibility(8);
				}
				return;
			}
			case 1: {
				BackClickListener picker = ((InternalSubchannel) context).addressIndex;
				// The current address is read before the groups are replaced, because the picker's
				// indices point into the old list.
				SocketAddress addr = (SocketAddress) ((AddressGroup) ((List) picker.groups).get(picker.groupIndex)).addresses.get(picker.addressIndex);
				picker = ((InternalSubchannel) context).addressIndex;
				picker.groups = (List) argument;
				picker.reset();
				((InternalSubchannel) context).addressGroups = (List) argument;
				ManagedTransport staleTransport;
				// Only a READY or CONNECTING subchannel has a connection to keep or drop; in any
				// other state the new groups are just stored.
				if (((InternalSubchannel) context).stateInfo.state != ChannelState.READY && ((InternalSubchannel) context).stateInfo.state != ChannelState.CONNECTING) {
					staleTransport = null;
				} else {
					picker = ((InternalSubchannel) context).addressIndex;
					boolean found = false;
					int gi, ai;
					int groupCount = ((List) picker.groups).size();
					// Looks for the remembered address in the new groups and moves the picker's
					// indices to it, so an address that stays is used again without reconnecting.
					for (gi = 0; gi < groupCount; gi++) {
						ai = ((AddressGroup) ((List) picker.groups).get(gi)).addresses.indexOf(addr);
						if (ai != -1) {
							picker.groupIndex = gi;
							picker.addressIndex = ai;
							found = true;
							break;
						}
					}
					ChannelState state = ((InternalSubchannel) context).stateInfo.state;
					if (found) {
						// the current address is still present, so the connection is kept
						staleTransport = null;
					} else if (state == ChannelState.READY) {
						// A ready transport whose address is gone is detached and the subchannel
						// goes IDLE; the transport itself is shut down later by the scheduled task
						// below.
						staleTransport = ((InternalSubchannel) context).activeTransport;
						((InternalSubchannel) context).activeTransport = null;
						((InternalSubchannel) context).addressIndex.reset();
						((InternalSubchannel) context).setState(ChannelState.IDLE);
					} else {
						((InternalSubchannel) context).pendingTransport.shutdown(CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed pending transport due to address change"));
						((InternalSubchannel) context).pendingTransport = null;
						((InternalSubchannel) context).addressIndex.reset();
						((InternalSubchannel) context).startNewTransport();
						staleTransport = null;
					}
				}
				if (staleTransport != null) {
					// Only one delayed shutdown is held: an older one still pending is shut down
					// now and its timer cancelled before the new transport takes its place for 5
					// seconds.
					if (((InternalSubchannel) context).shutdownHandle != null) {
						((InternalSubchannel) context).shutdownTransport.shutdown(CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport early due to address change"));
						((InternalSubchannel) context).shutdownHandle.cancel();
						((InternalSubchannel) context).shutdownHandle = null;
						((InternalSubchannel) context).shutdownTransport = null;
					}
					((InternalSubchannel) context).shutdownTransport = staleTransport;
					((InternalSubchannel) context).shutdownHandle = ((InternalSubchannel) context).syncContext.schedule(new FragmentTask(this, (byte) 25), 5L, TimeUnit.SECONDS, ((InternalSubchannel) context).scheduledExecutor);
				}
				return;
			}
			case 2: {
				// The loop runs over a copy, so changes to the transports collection during
				// shutdownNow do not disturb it.
				List listeners = new ArrayList(((InternalSubchannel) context).transports);
				int li = 0, ln = listeners.size();
				while (li < ln) {
					((TransportHandle) listeners.get(li++)).shutdownNow((CallStatus) argument);
				}
				return;
			}
			case 3:
				// Resumes the intercepted continuation with a failure that carries the throwable
				// held in context.
				ContinuationUtils.intercepted((ResumableCall) argument).resumeWith(ResultFactory.failure((Throwable) context));
				return;
			case 4: {
				BaseFragment f = (BaseFragment) context;
				// The image is re-enabled only while the fragment's activity exists and is not
				// finishing.
				if (f.getActivity() != null && !f.getActivity().isFinishing()) {
					((ImageView) argument).setEnabled(true);
				}
				return;
			}
			case 5: {
				View child = (View) argument;
				ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
				if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
					ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) layoutParams;
					int pad = ((View) context).getHeight();
					// Layout params are set only when the margin differs, for example a height of
					// 120 and a top margin of 0 gives a top margin of 120.
					if (margin.topMargin != pad) {
						margin.topMargin = pad;
						child.setLayoutParams(margin);
					}
				}
				return;
			}
			case 6: {
				PendingCall socket = (PendingCall) argument;
				DelegatingChannel adapter = (DelegatingChannel) context;
				ManagedChannelCore parent = adapter.channelImpl;
				// Until a picker exists the call is parked; the first parked call creates the set
				// and marks the channel in use.
				if (adapter.pickerRef.get() == ManagedChannelCore.UNINITIALIZED) {
					if (parent.pendingCalls == null) {
						parent.pendingCalls = new LinkedHashSet();
						parent.usageTracker.setInUse(parent.pendingUseToken, true);
					}
					parent.pendingCalls.add(socket);
				} else {
					socket.reprocess();
				}
				return;
			}
			case 7: {
				CallableSource upstream = (CallableSource) context;
				CallbackObserver downstream = (CallbackObserver) argument;
				// A NullPointerException passes through unchanged. Other throwables go through
				// ErrorUtils.throwIfFatal and are then rethrown wrapped in a NullPointerException
				// that keeps them as its cause.
				try {
					upstream.subscribeActual(downstream);
					return;
				} catch (NullPointerException e) {
					throw e;
				} catch (Throwable e) {
					ErrorUtils.throwIfFatal(e);
					NullPointerException failure = new NullPointerException("subscribeActual failed");
					failure.initCause(e);
					throw failure;
				}
			}
			case 8: {
				RecyclerView parentRv = (RecyclerView) argument;
				// With an item animator, the refresh waits for its listener; without one, the
				// posted flag is cleared and the refresh runs now.
				if (parentRv.getItemAnimator() != null) {
					parentRv.getItemAnimator().isRunning(new AnimationsDoneListener(this));
				} else {
					((RecyclerUpdater) context).posted = false;
					((RecyclerUpdater) context).owner.refresh();
				}
				return;
			}
			case 9: {
				IBinder binder = ((Messenger) ((MessengerHolder) argument).delegate).getBinder();
				RouteService routeDispatcher = (RouteService) ((ConnectionRef) context).target;
				// The record is keyed by the messenger's binder; unlinking its death recipient
				// stops it from being notified after removal.
				ClientRecord route = (ClientRecord) routeDispatcher.clients.remove(binder);
				if (route != null) {
					((Messenger) route.client.messenger).getBinder().unlinkToDeath(route, 0);
				}
				return;
			}
			case 10: {
				LoadTask task = (LoadTask) context;
				Object value = argument;
				boolean cancelled = task.cancelled.get();
				AsyncLoader coord = task.loader;
				// Only the live running task of a loader that is not abandoned delivers its value.
				// A cancelled or superseded task only releases cancellingTask, if it holds it, and
				// starts pending work.
				if (cancelled) {
					if (coord.cancellingTask == task) {
						SystemClock.uptimeMillis();
						coord.cancellingTask = null;
						coord.executePending();
					}
				} else if (coord.runningTask != task) {
					if (coord.cancellingTask == task) {
						SystemClock.uptimeMillis();
						coord.cancellingTask = null;
						coord.executePending();
					}
				} else if (!coord.abandoned) {
					SystemClock.uptimeMillis();
					coord.runningTask = null;
					LoadListener observer = coord.listener;
					if (observer != null) {
						// setValue is used on the main thread and postValue from any other thread.
						boolean noCaller = Looper.myLooper() == Looper.getMainLooper();
						if (noCaller) {
							observer.setValue(value);
						} else {
							observer.postValue(value);
						}
					}
				}
				// The task is marked with status 3 on every path, whether or not its value was
				// delivered.
				task.status = 3;
				return;
			}
			case 11: {
				ReviewItem leg = (ReviewItem) argument;
				String subtopic = leg.subtopicId;
				ReviewFragment dialog = (ReviewFragment) context;
				try {
					if (dialog.getContext() != null) {
						ItemsPerReviewFragment menu = new ItemsPerReviewFragment();
						Bundle args = new Bundle();
						args.putInt("AppID", leg.appId);
						// A subtopic of "12" gives 12 and null or empty gives 0; non-numeric text
						// throws, and the catch below then drops the whole navigation.
						args.putInt("subtopicID", (subtopic != null && !subtopic.isEmpty()) ? Integer.parseInt(subtopic) : 0);
						args.putBoolean("openFromReview", false);
						menu.setArguments(args);
						MainActivity hostAct = (MainActivity) dialog.getContext();
						BackStackHolder mgr = new BackStackHolder(hostAct.getSupportFragmentManager());
						FragmentTransaction ta = new FragmentTransaction(mgr);
						ta.setAnimations(AppPrefs.enterAnimation(dialog.getContext()), AppPrefs.exitAnimation(dialog.getContext()), 0, 0);
						ta.addOperation(R.id.popup_menu_container, menu, "ItemsPerReview", 1);
						ta.commit(false);
					}
				} catch (Exception ignored) {
				}
				return;
			}
			case 12: {
				ItemEventListener listener = (ItemEventListener) ((GcTask) context).target;
				listener.onItem((ItemEvent) argument);
				return;
			}
			case 13: {
				WriteRequest that = (WriteRequest) argument;
				DbError error = (DbError) context;
				TaskCompletionSource source2 = that.completion;
				// Completes the write's task either with a DbException carrying the error message
				// or with a null result.
				if (error != null) {
					source2.setException(new DbException("Firebase Database error: " + error.message));
				} else {
					source2.setResult(null);
				}
				return;
			}
			case 14:
				((CancellableCall) context).attachHandle((DisposeHandle) argument);
				return;
			case 15: {
				ResolverState ch = (ResolverState) context;
				ResolutionResult st = ch.selectResult(ch.lastConfig.addresses, false, true);
				// A null result means nothing is posted; otherwise the result goes to the
				// resolver's executor.
				if (st != null) {
					((ResolverState) context).executor.execute(new PostLayoutRunnable(this, st, (byte) 15));
				}
				return;
			}
			case 16: {
				ResolverState ch2 = (ResolverState) ((TaggedDispatcher) context).secondary;
				ResolutionResult it = (ResolutionResult) argument;
				TraceLogger trace = ResolverState.TRACE;
				ch2.applyResult(it);
				return;
			}
			case 17:
				((DelayedRunner) context).target = null;
				((ScheduledAction) argument).run();
				return;
			case 18: {
				Context ctx = (Context) argument;
				WordPlayer editor = (WordPlayer) context;
				// An out-of-range position is reset to 0 and nothing plays. In auto-play the word
				// is highlighted and played, and the next step is posted after the clip's
				// duration. Otherwise the highlight is cleared and auto-play turned off.
				if (editor.position >= 0 && editor.position < editor.words.size()) {
					if (editor.autoPlay) {
						if (editor.adapter != null && editor.adapter.items.size() > editor.position) {
							editor.adapter.select(editor.position);
						}
						long wait = editor.audio.play(((LearningWord) editor.words.get(editor.position)).mediaId, 0L, false).getDuration();
						Handler timer = new Handler();
						editor.handler = timer;
						editor.nextRunnable = new PlayNextRunnable(this, ctx, wait, (byte) 1);
						timer.postDelayed(editor.nextRunnable, wait);
					} else {
						if (editor.adapter != null && editor.adapter.items.size() > editor.position) {
							editor.adapter.select(-1);
						}
						editor.autoPlay = false;
						if (editor.callback != null) {
							editor.playAt(ctx, -1);
						}
					}
				} else {
					editor.position = 0;
				}
				return;
			}
			case 19: {
				RulesLearnWordsFragment current = (RulesLearnWordsFragment) context;
				// Plays the pronunciation only once: the menu must be visible, it must not have
				// played yet and there must be no saved Bundle. wordPron is set first so later
				// posts do nothing.
				if (!current.menuVisible || current.wordPron || ((Bundle) argument) != null) {
					return;
				}
				current.wordPron = true;
				current.rulesActivity.playWordPronunciation(current.rulePosition, 1000L, false);
				return;
			}
			case 20:
				try {
					drainQueue();
					return;
				} catch (Error failure) {
					// After an Error the state goes back to 1 under the queue lock, so a later
					// submission can start a new drain, and the Error is rethrown.
					synchronized (((SequentialExecutor) context).queue) {
						((SequentialExecutor) context).state = 1;
					}
					throw failure;
				}
			case 21: {
				FragmentHost host = ((StreakCallback) context).host;
				// The view is handed on only while the fragment is attached, has a context and is
				// active.
				if (host.fragment.getContext() != null && host.fragment.isAdded()) {
					GameFragment36 game = host.fragment;
					if (game.active) {
						game.onViewReady((View) argument);
					}
				}
				return;
			}
			case 22: {
				ListenableTask tk = (ListenableTask) argument;
				// Cancellation of the task is passed to the call; otherwise its value, or the
				// cause of its ExecutionException, resumes the call.
				if (tk.isCancelled()) {
					((CancellableCall) context).cancel(null);
					return;
				}
				CancellableCall c = (CancellableCall) context;
				try {
					Object r = FutureUtils.getResult(tk);
					c.resumeWith(r);
				} catch (ExecutionException e) {
					Throwable t = e.getCause();
					if (t == null) {
						// An ExecutionException without a cause is turned into a
						// NullCauseException whose stack trace is passed through
						// StackTraces.sanitize.
						NullCauseException corrupted = new NullCauseException();
						StackTraces.sanitize(corrupted, StackTraces.class.getName());
						throw corrupted;
					}
					c.resumeWith(new FailureResult(t));
				}
				return;
			}
			case 23: {
				SegmentParser vp = (SegmentParser) ((SegmentReceiver) context).parser;
				String seg = (String) argument;
				if (!vp.finished) {
					vp.flush();
					if (vp.pending != null) {
						vp.appendText(seg);
						return;
					}
					// For example "12" appends 12 and "0" appends nothing. "abc" or the
					// seven-character "1234567" appends 1 and then the text.
					if (seg.length() <= 6) {
						try {
							int num = Integer.parseInt(seg);
							if (num > 0) {
								vp.appendNumber(num);
							}
							seg = null;
						} catch (NumberFormatException ignored) {
						}
					}
					// segments that are not short numbers count once and are kept as text
					if (seg != null) {
						vp.appendNumber(1);
						vp.appendText(seg);
						return;
					}
					return;
				}
				return;
			}
			case 24:
				((TextViewCustom) argument).setTextColor(((Context) context).getColor(R.color.text_color_1));
				return;
			case 25: {
				// A cancelled future is left alone. Otherwise the call waits for the argument,
				// then chains the worker's startWork future, and any throwable along the way fails
				// the future.
				if (((WorkRunner) context).future.value instanceof CancelledState) {
					return;
				}
				try {
					((ResultFuture) argument).get();
					WorkLog f = WorkLog.get();
					String str = WorkRunner.TAG;
					f.getClass();
					WorkRunner impl = (WorkRunner) context;
					impl.future.setFuture(impl.worker.startWork());
				} catch (Throwable t) {
					((WorkRunner) context).future.setException(t);
				}
				return;
			}
			case 26: {
				View view = (View) argument;
				TitleController capManager = (TitleController) ((TitleBinder) context).controller;
				capManager.applyTitle((TextViewCustom) view.findViewById(R.id.title_image), true);
				return;
			}
			case 27: {
				DashboardFragment frag = (DashboardFragment) context;
				if (frag.scrollView != null) {
					View view = (View) argument;
					View performanceView = view.findViewById(R.id.performance_linear_layout);
					if (performanceView != null) {
						NestedScrollView parent = frag.scrollView;
						int targetTop = performanceView.getTop();
						// Moves x back to 0 and puts the view's top at the top of the scroll view,
						// for example top 800 with scrollY 300 scrolls down by 500.
						parent.smoothScrollBy(0 - parent.getScrollX(), targetTop - parent.getScrollY());
					}
				}
				return;
			}
			case 28: {
				PerformanceAdapter adapter2 = (PerformanceAdapter) context;
				adapter2.refreshChallengeCard((View) argument);
				return;
			}
			default: { // case 29
				CircleProgressView chart = ((ColumnHolder) argument).progressView;
				// The values are copied, so reversing leaves ItemData unchanged. The chart holds
				// this same list and so is rebuilt in reversed order.
				ArrayList data = new ArrayList(((ItemData) context).values);
				chart.removeAllViewsInLayout();
				chart.segments = data;
				Collections.reverse(data);
				chart.rebuild();
			}
		}
	}

	@Override
	public String toString() {
		switch (kind) {
			case 0: {
				GcTask task = ToStringHelpers.of(this);
				WebSocketClient client = (WebSocketClient) context;
				// Adds the client as the next item in the helper's chain before the text is built.
				Holder holder = new Holder((byte) 5);
				((Holder) task.tail).next = holder;
				task.tail = holder;
				holder.value = client;
				return task.toString();
			}
			case 20: {
				String state;
				Runnable current = (Runnable) argument;
				if (current != null) {
					String runStr = current.toString();
					state = new StringBuilder(9 + runStr.length()).append("SequentialExecutorWorker{running=").append(runStr).append("}").toString();
				} else {
					StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
					int lifecycle = ((SequentialExecutor) context).state;
					String label;
					// States 1 to 4 map to IDLE, QUEUING, QUEUED and RUNNING; any other value
					// prints as "null".
					switch (lifecycle) {
						case 1:
							label = "IDLE";
							break;
						case 2:
							label = "QUEUING";
							break;
						case 3:
							label = "QUEUED";
							break;
						case 4:
							label = "RUNNING";
							break;
						default:
							label = "null";
					}
					state = sb.append(label).append("}").toString();
				}
				return state;
			}
			default:
				return super.toString();
		}
	}
}
