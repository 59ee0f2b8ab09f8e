/*
 * Bundles several unrelated behaviours in one class, picked by the kind byte fixed at
 * construction; each callback casts target to the screen, popup or controller type that its kind
 * expects and acts on it. The UI callbacks handle splash start-up and restart, onboarding steps,
 * review prompts, and answer reveal or scoring in several word games. parseValue and its helpers
 * turn maps, lists, POJOs and special marker objects into ValueMessage trees, while a
 * ParseAccumulator collects field-mask paths and field transforms; here target holds the
 * DatabaseIdentifier that document references must match. addByteString keeps a length-balanced
 * stack of byte pieces, held in target as an ArrayDeque.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.SplashActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class MultiActionHandler2 implements StepVisibilityListener, TouchListener, View.OnLongClickListener, StateChangeListener, ViewDestroyListener, ReviewStarter,
		StateListener, ViewClickCallback, PopupStopListener {

	/**
	 * Set once per instance; the switch statements in the callbacks branch on it, and it also
	 * decides what the constructors store in target.
	 */
	public final byte kind;
	/**
	 * Its type depends on the kind: a byte-piece stack, a database identifier, or the UI object
	 * that the callbacks cast and drive.
	 */
	public Object target;

	/**
	 * Kind 8 starts an empty deque for addByteString, and kind 23 creates a PreferenceHelper; any
	 * other kind leaves target null.
	 */
	public MultiActionHandler2(byte b) {
		this.kind = b;
		switch (b) {
			case 8:
				target = new ArrayDeque<>();
				return;
			case 23:
				target = new PreferenceHelper((byte) 9);
				return;
			default:
		}
	}

	private void resetState() {
		switch (kind) {
			default:
		}
	}
	private void releaseState() {
		switch (kind) {
			default:
		}
	}

	public MultiActionHandler2(Object obj, byte b) {
		this.kind = b;
		this.target = obj;
	}

	/**
	 * Sets kind 2 and stores only id as target; index, data and ids are not kept.
	 */
	public MultiActionHandler2(UUID id, int index, byte[] data, UUID[] ids) {
		super();
		kind = 2;
		this.target = id;
	}

	@Override
	public void onStart() {
		// Runs the follow-up work on the UI thread, since this callback may arrive on another
		// thread.
		Logger3.getInstance().e("oevinrelv", "onCancelled ");
		((SplashActivity) target).runOnUiThread(new SplashTask(this, (byte) 0));
	}

	@Override
	public void onEnabledChanged(boolean success) {
		SplashActivity splashActivity = (SplashActivity) target;
		AppPreferences.getNativeLanguageCode(splashActivity);
		Logger3.getInstance().e("oevinrelv", "onSuccess " + success);
		AppPrefs.initialize((Context) splashActivity.contextRef.get());
		// When a restart is needed, the current splash activity finishes and a new one starts with
		// RESTARTED set to true, so the new instance can tell that it was relaunched.
		if (AppPrefs.needsRestart(splashActivity, splashActivity.startState)) {
			AppPreferences.getNativeLanguageCode(splashActivity);
			ActivityRestarter.prepare(splashActivity);
			splashActivity.finish();
			Intent intent = new Intent(splashActivity, SplashActivity.class);
			intent.addFlags(335544320);
			intent.putExtra("RESTARTED", true);
			splashActivity.startActivity(intent);
			return;
		}
		splashActivity.runOnUiThread(new SplashTask(this, (byte) 1));
	}

	/**
	 * Arrays are rejected before conversion; any other object is converted and parsed, and the
	 * result is accepted only when it is a map value.
	 */
	public ParsedMapResult parseMapData(Object o, ParseContext context) {
		if (!o.getClass().isArray()) {
			ValueMessage value = parseValue(PojoConverter.convert(o, ParseAccumulator.EMPTY), context);
			if (value.hasMapValue()) {
				return new ParsedMapResult(value);
			}
			// The error text names the class that was passed in, so a caller can see which object
			// was not a map or POJO.
			SecureRandom random = RandomSource.RANDOM;
			ArgumentErrors.fail("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: "
					.concat(o.getClass().getName()));
			return null;
		}
		ArgumentErrors.fail("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was an array");
		return null;
	}

	/**
	 * Ignores kind and always treats target as an onboarding fragment that owns a dispatcher.
	 */
	@Override
	public void onHide() {
			final BaseFragment3 stepFragment = (BaseFragment3) target;
			stepFragment.dispatcher.hideStep(12);
	}

	@Override
	public void onRefresh() {
			final BaseFragment3 stepFragment = (BaseFragment3) target;
			stepFragment.dispatcher.updateLayout();
	}

	/**
	 * Kind 7 does nothing here; every other kind hides the level popup first and then tells the
	 * callback it closed, if one is set.
	 */
	@Override
	public void onStop() {
			switch (kind) {
				case 7:
					break;
				default: {
					final LevelListener levelListener = (LevelListener) target;
					levelListener.setVisible(false);
					final PopupCallback callback = levelListener.callback;
					if (callback != null) {
						callback.onClosed();
					}
					break;
				}
			}
	}

	@Override
	public void onStart2() {
			switch (kind) {
				case 14: {
					final ReviewPromptFragment rateAppFragment = (ReviewPromptFragment) target;
					if (rateAppFragment.getActivity() != null) {
						final ReviewClient reviewClient = ReviewClientFactory.create(rateAppFragment.getActivity());
						reviewClient.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(rateAppFragment, reviewClient, (byte) 4));
					}
					return;
				}
				default: {
					final ReviewPromptFragment feedbackFragment = (ReviewPromptFragment) target;
					if (feedbackFragment.getActivity() != null) {
						final ReviewClient reviewClient = ReviewClientFactory.create(feedbackFragment.getActivity());
						reviewClient.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(feedbackFragment, reviewClient, (byte) 5));
					}
					return;
				}
			}
	}

	// As a release listener (TouchListener) it takes the roles of onLongClick.
	@Override
	public void onRelease(View view) {
		onLongClick(view);
	}

	/**
	 * Dispatches on kind; every branch returns false.
	 */
	@Override
	public boolean onLongClick(final View view) {
			switch (kind) {
				case 0: {
					final AccountSettingsFragment accountFragment = (AccountSettingsFragment) target;
					// The current user is looked up again after this check, and that second value
					// is null-checked before reload is called.
					if (accountFragment.getActivity() != null && ((HostActivity) accountFragment.getActivity()).getCurrentUser() != null) {
						final UserAccount user = ((HostActivity) accountFragment.getActivity()).getCurrentUser();
						if (user != null) {
							user.reload().addOnCompleteListener(new UserReloadListener(this, (byte) 4));
						}
						return false;
					}
					return false;
				}
				case 4: {
					((DismissibleView) target).dismiss();
					return false;
				}
				case 9: {
					EventBus.getDefault().f(new GameEvent(1));
					final ListeningGame listenGame = (ListeningGame) target;
					listenGame.player.playAfter(listenGame.currentWord, 0L);
					return false;
				}
				case 10: {
					final RulesListenFindFragment wordGame = (RulesListenFindFragment) target;
					// Runs only while the round is active, the fragment is resumed, words are
					// still left and the counter is positive; otherwise the long press is ignored.
					if (wordGame.gameActive && wordGame.isResumed() && wordGame.currentWordIndex < wordGame.soundWordIds.size() && wordGame.wordCount > 0) {
						for (int i = 0; i < wordGame.gameWords.size(); ++i) {
							if (((GameWord) wordGame.gameWords.get(i)).id == ((SoundWordId) wordGame.soundWordIds.get(wordGame.currentWordIndex)).id
									&& i < wordGame.recyclerView.getChildCount()) {
								final RecyclerView recyclerView = wordGame.recyclerView;
								final RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
								final LinearLayout linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.word_btn);
								final TextViewCustom textViewCustom = (TextViewCustom) holder.itemView.findViewById(R.id.word_txt);
								((GameWord) wordGame.gameWords.get(i)).active = false;
								linearLayout.setClickable(false);
								// Pre-decrement, so the label shows the number of words left after
								// this one is revealed.
								wordGame.indexLabel.setText(Integer.toString(--wordGame.wordCount));
								wordGame.highlightWord(linearLayout, textViewCustom, 1);
								wordGame.logAnswer(((SoundWordId) wordGame.soundWordIds.get(wordGame.currentWordIndex)).position,
										((SoundWordId) wordGame.soundWordIds.get(wordGame.currentWordIndex)).id, 2);
								long delay = 0L;
								// Moves to the next word; the next sound starts 500 ms later and
								// its returned delay is passed to finishRound so the round ends
								// after it.
								++wordGame.currentWordIndex;
								if (wordGame.currentWordIndex < wordGame.soundWordIds.size()) {
									delay = wordGame.getRulesActivity().playSound(((SoundWordId) wordGame.soundWordIds.get(wordGame.currentWordIndex)).id, 500L, false);
								}
								if (wordGame.currentWordIndex < wordGame.soundWordIds.size()) {
									int nextWordId = ((SoundWordId) wordGame.soundWordIds.get(wordGame.currentWordIndex)).id;
								}
								// Example: with 3 sound words and currentWordIndex 2, the index
								// becomes 3, no sound plays, delay stays 0 and finishRound(105, 0)
								// runs.
								if (wordGame.currentWordIndex == wordGame.soundWordIds.size()) {
									wordGame.finishRound(105, delay);
								}
								wordGame.focusCurrentItem();
								return false;
							}
						}
						return false;
					}
					return false;
				}
				case 11: {
					final LetterGameFragment letterGame = (LetterGameFragment) target;
					// Reveals the whole answer: every enabled letter visible in the list is made
					// unclickable and marked, then both counters are set to their full totals so
					// the round counts as complete.
					if (letterGame.isRunning && letterGame.isAnswerable()) {
						for (int j = 0; j < letterGame.letterItems.size(); ++j) {
							final ViewGroup letterList = letterGame.letterList;
							if (letterList != null && letterList.getChildCount() > j && ((LetterItem) letterGame.letterItems.get(j)).enabled) {
								final RecyclerView recyclerView = letterGame.letterList;
								final RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(j));
								final View viewById = holder.itemView.findViewById(R.id.letter_container);
								final TextViewCustom textViewCustom = (TextViewCustom) holder.itemView.findViewById(R.id.letter_text);
								viewById.setClickable(false);
								letterGame.markItem((LinearLayout) viewById, textViewCustom, 1);
							}
						}
						letterGame.showAnswer(letterGame.answerText, 2);
						letterGame.answeredCount = letterGame.answerItems.size();
						letterGame.letterCount = letterGame.letterItems.size();
						for (int k = 0; k < letterGame.answerItems.size(); ++k) {
							((LetterItem) letterGame.answerItems.get(k)).enabled = false;
						}
						letterGame.refreshViews();
						// The round finishes after the duration of the word's sound, which starts
						// 500 ms later.
						letterGame.finishRound(108, letterGame.soundPlayer.playSound(letterGame.wordId, 500L, false).getDuration());
					}
					return false;
				}
				case 13: {
					final BaseFragment3 registerFragment = (BaseFragment3) target;
					// Clears the skip-register flag before hiding the onboarding step, so the
					// register step is no longer treated as skipped.
					final SharedPreferences languagesPreferences = AppPreferences.getLanguagesPreferences(registerFragment.getActivity());
					if (languagesPreferences != null) {
						final SharedPreferences.Editor edit = languagesPreferences.edit();
						if (edit != null) {
							edit.putBoolean("pref_onboarding_skip_register", false);
							edit.apply();
						}
					}
					final OnboardingDispatcher dispatcher = registerFragment.dispatcher;
					if (dispatcher != null) {
						dispatcher.hideStep(28);
					}
					return false;
				}
				case 15: {
					final OnboardingLanguageFragment languageFragment = (OnboardingLanguageFragment) target;
					final OnboardingDispatcher dispatcher = languageFragment.dispatcher;
					if (dispatcher != null) {
						dispatcher.updateLayout();
					}
					return false;
				}
				case 18: {
					final BaseFragment optionsFragment = (BaseFragment) target;
					if (optionsFragment.getActivity() != null) {
						AnalyticsHelper.sendEvent(106, EventBus.getDefault());
					}
					return false;
				}
				case 19: {
					((LinearLayout) target).removeAllViews();
					return false;
				}
				case 22: {
					((GameFragment36) target).restart();
					return false;
				}
				// Hides the popup, passes the app and subtopic ids to the challenge fragment as
				// arguments, and commits a transaction that shows it in popup_menu_container with
				// the configured enter and exit animations.
				case 24: {
					final ReviewPopup popup = (ReviewPopup) target;
					popup.setVisible(false);
					final Bundle arguments = new Bundle();
					arguments.putInt("AppID", popup.appId);
					arguments.putInt("subtopicID", popup.subtopicId);
					final ChallengeScreen fragment = popup.fragment;
					fragment.setArguments(arguments);
					final Context context = popup.context;
					final BackStackHolder supportFragmentManager = new BackStackHolder(((MainActivity) context).getSupportFragmentManager());
					final FragmentTransactionWrapper transaction = Errors.newTransaction(supportFragmentManager, supportFragmentManager);
					transaction.k(AppPrefs.getEnterAnimation(context), AppPrefs.getExitAnimation(context), 0, 0);
					transaction.f(R.id.popup_menu_container, fragment, "ItemsPerReview", 1);
					transaction.e(false);
					return false;
				}
				default: {
					final MeshGameFragment meshGame = (MeshGameFragment) target;
					final AnswerChecker checker = meshGame.answerChecker;
					final ArrayList answerStates = meshGame.answerStates;
					// getClass() raises a NullPointerException when answerChecker is null, before
					// the static hasPending check runs.
					checker.getClass();
					// Scores only while at least one answer is still pending; the timer stops
					// first so it cannot expire during the check.
					if (AnswerChecker.hasPending(answerStates)) {
						meshGame.stopTimer();
						// indexOfOption maps the tapped view's id to an option slot; -1 means the
						// view is not an option and nothing changes.
						final int index = MeshGameFragment.indexOfOption(view.getId());
						if (index > -1) {
							// State 1 marks a correct choice and adds one point and one progress
							// step; state 2 marks a wrong choice and reports progress 0.
							if ((Integer) meshGame.optionIds.get(index) == meshGame.currentQuestion.answerId) {
								meshGame.answerStates.set(index, 1);
								view.setBackground(meshGame.getActivity().getDrawable(R.drawable.word_game_mesh_result_true_inverted));
								meshGame.addScore(1);
								((wpActivity) meshGame.activityRef.get()).updateProgress(1);
								meshGame.onCorrectAnswer();
							}
							else {
								meshGame.answerStates.set(index, 2);
								view.setBackground(meshGame.getActivity().getDrawable(R.drawable.word_game_mesh_result_false));
								meshGame.onWrongAnswer();
								((wpActivity) meshGame.activityRef.get()).updateProgress(0);
							}
						}
					}
					return false;
				}
			}
	}

	@Override
	public void onDestroyView() {
			switch (kind) {
				case 7: {
					((ProgressFragment) target).resetProgressView();
					return;
				}
				default:
			}
	}

	/**
	 * Kind 17 hides onboarding step 26 if a dispatcher exists; any other kind opens lesson section
	 * 19.
	 */
	@Override
	public void onViewClick(final View view) {
			switch (kind) {
				case 17: {
					final BaseFragment3 welcomeFragment = (BaseFragment3) target;
					final OnboardingDispatcher dispatcher = welcomeFragment.dispatcher;
					if (dispatcher != null) {
						dispatcher.hideStep(26);
					}
					return;
				}
				default: {
					((LessonFragment) target).openSection(19);
				}
			}
	}

	@Override
	public void onStateChanged(boolean enabled) {
		switch (kind) {
			case 5:
				if (enabled) {
					DialogBuilder builder = new DialogBuilder();
					builder.setContext(((PanelController) target).view.getContext());
					DialogCallback callback = new DialogCallback(this, (byte) 0);
					DialogOptions options = (DialogOptions) builder.options;
					if (options == null) {
						options = new DialogOptions((byte) 2, false);
						builder.options = options;
					}
					options.listener = callback;
				}
				return;
			default:
				if (enabled) {
					DialogBuilder builder = new DialogBuilder();
					builder.setContext(((SheetController) target).view.getContext());
					DialogCallback callback = new DialogCallback(this, (byte) 1);
					DialogOptions options = (DialogOptions) builder.options;
					if (options == null) {
						options = new DialogOptions((byte) 2, false);
						builder.options = options;
					}
					options.listener = callback;
				}
				return;
		}
	}

	/**
	 * Converts POJOs first, then parses with the caller's context.
	 */
	public ValueMessage parseData(Object o, ParseContext context) {
		return parseValue(PojoConverter.convert(o, ParseAccumulator.EMPTY), context);
	}

	// Pushes a piece onto the stack, merging smaller pieces so the rope stays balanced by length.
	public void addByteString(ByteData bytes) {
		// A balanced piece goes onto the stack directly or is merged there; an unbalanced rope is
		// split and its two halves are added in order, left first, so the byte order is kept.
		if (bytes.isBalanced()) {
			int size = bytes.size();
			int binarySearch = Arrays.binarySearch(RopeByteData.MIN_LENGTHS, size);
			// A negative result is -(insertion point) - 1; the two steps turn it into insertion
			// point - 1, the last slot whose minimum is not above size. Example: if MIN_LENGTHS
			// were {1, 2, 3, 5, 8} and size 6, the search returns -5 and the index becomes 3.
			if (binarySearch < 0) {
				binarySearch++;
				binarySearch = -binarySearch - 1;
			}
			int minLength = RopeByteData.minLengthByDepth(binarySearch + 1);
			ArrayDeque stack = (ArrayDeque) this.target;
			// When the top piece is shorter than the minimum for one level above this piece, the
			// short pieces on top are joined before the new piece is attached, which keeps the
			// stack ordered by size.
			if (!stack.isEmpty() && ((ByteData) stack.peek()).size() < minLength) {
				int smallerMinLength = RopeByteData.minLengthByDepth(binarySearch);
				ByteData left = (ByteData) stack.pop();
				while (!stack.isEmpty() && ((ByteData) stack.peek()).size() < smallerMinLength) {
					ByteData previous = (ByteData) stack.pop();
					// Earlier pieces sit deeper in the stack, so each popped piece goes on the
					// left to keep the byte order.
					left = new RopeByteData(previous, left);
				}
				RopeByteData rope = new RopeByteData(left, bytes);
				// Keeps absorbing stack pieces that are shorter than the minimum for one level
				// above the rope's current length, and stops at the first piece that is long
				// enough.
				while (!stack.isEmpty()) {
					int totalLength = rope.totalLength;
					int depth = Arrays.binarySearch(RopeByteData.MIN_LENGTHS, totalLength);
					if (depth < 0) {
						depth++;
						depth = -depth - 1;
					}
					depth++;
					int nextMinLength = RopeByteData.minLengthByDepth(depth);
					if (((ByteData) stack.peek()).size() >= nextMinLength) {
						break;
					}
					ByteData previous = (ByteData) stack.pop();
					rope = new RopeByteData(previous, rope);
				}
				stack.push(rope);
				return;
			}
			stack.push(bytes);
			return;
		}
		if (bytes instanceof RopeByteData) {
			RopeByteData rope = (RopeByteData) bytes;
			addByteString(rope.left);
			addByteString(rope.right);
			return;
		}
		// Only balanced pieces and RopeByteData can be split, so any other unbalanced type is
		// reported as unexpected.
		Failures.unexpectedClass(bytes.getClass(), "Has a new type of ByteString been created? Found ");
	}

	/**
	 * Recurses through maps and lists. A path is null inside arrays, and each parsed leaf or empty
	 * map adds its path to the accumulator's field mask. A null return means the value became a
	 * transform or a deletion rather than data.
	 */
	public ValueMessage parseValue(Object o, ParseContext context) {
		DataPath path = (DataPath) context.path;
		ParseAccumulator accumulator = (ParseAccumulator) context.accumulator;
		boolean isMap = o instanceof Map;
		int i = 0;
		if (isMap) {
			Map map = (Map) o;
			if (map.isEmpty()) {
				// An empty map still counts as a written field, so its path goes into the mask
				// unless it is the root path.
				if (path != null && !path.isEmpty()) {
					((HashSet) accumulator.fieldMask).add(path);
				}
				ValueBuilder builder = ValueMessage.newBuilder();
				builder.setMapValue(MapValueMessage.getDefaultInstance());
				return (ValueMessage) builder.build();
			}
			MapValueBuilder mapBuilder = MapValueMessage.newBuilder();
			for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
				if (!(entry.getKey() instanceof String)) {
					throw context.createError(String.format("Non-String Map key (%s) is not allowed", entry.getKey()));
				}
				String key = (String) entry.getKey();
				Object value = entry.getValue();
				// Inside arrays no path is tracked, so child paths stay null.
				DataPath childPath = path == null ? null : (DataPath) path.append(key);
				ParseContext childContext = new ParseContext(accumulator, childPath, false);
				childContext.validatePathSegment(key);
				ValueMessage parsed = parseValue(value, childContext);
				// Sentinel children that return null are left out of the map; their effect is
				// recorded in the accumulator.
				if (parsed != null) {
					mapBuilder.putField(key, parsed);
				}
			}
			ValueBuilder builder = ValueMessage.newBuilder();
			builder.setMapValueFrom(mapBuilder);
			return (ValueMessage) builder.build();
		}
		boolean isSentinel = o instanceof FieldValueSentinel;
		boolean valid = true;
		if (isSentinel) {
			FieldValueSentinel sentinel = (FieldValueSentinel) o;
			// Sentinels are allowed only in write contexts and only where a field path exists,
			// which excludes array elements.
			if (!context.isWrite()) {
				throw context.createError(sentinel.getMethodName().concat("() can only be used with set() and update()"));
			}
			if (path == null) {
				throw context.createError(sentinel.getMethodName().concat("() is not currently supported inside arrays"));
			}
			if (sentinel instanceof DeleteSentinel) {
				int source = accumulator.dataSource;
				// Data source 2 records the deletion in the mask and drops the value. Data source
				// 3 checks that the path is non-empty, since top-level deletes are expected to be
				// handled earlier, and then rejects it.
				if (source == 2) {
					((HashSet) accumulator.fieldMask).add(path);
					return null;
				}
				if (source == 3) {
					Checks.check(path.segments.size() <= 0 ? false : valid,
							"FieldValue.delete() at the top level should have already been handled.");
					throw context.createError("FieldValue.delete() can only appear at the top level of your update data");
				}
				throw context.createError("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()");
			}
			if (sentinel instanceof ServerTimestampSentinel) {
				((ArrayList) accumulator.fieldTransforms).add(new PathTransform(path, ServerTimestampOperation.INSTANCE));
				return null;
			}
			if (!(sentinel instanceof IncrementSentinel)) {
				SecureRandom random = RandomSource.RANDOM;
				Checks.fail("Unknown FieldValue type: %s", sentinel.getClass().getName());
				throw null;
			}
			// The increment operand is parsed as a standalone query value without array support,
			// and the transform is recorded against this field's path.
			ValueMessage operand = parseQueryValue(((IncrementSentinel) sentinel).operand, false);
			IncrementTransform transform = new IncrementTransform(operand);
			((ArrayList) accumulator.fieldTransforms).add(new PathTransform(path, transform));
			return null;
		}
		// Any plain value, including a list, marks its field as written.
		if (path != null) {
			((HashSet) accumulator.fieldMask).add(path);
		}
		if (o instanceof List) {
			// A list inside an array element is rejected unless the data source is 5.
			if (context.arrayElement && accumulator.dataSource != 5) {
				throw context.createError("Nested arrays are not supported");
			}
			List list = (List) o;
			ArrayValueBuilder arrayBuilder = ArrayValueMessage.newBuilder();
			for (Object element : list) {
				ValueMessage parsed = parseValue(element, new ParseContext(accumulator, null, true));
				// A null element result is stored as a null value, so the array keeps one entry
				// per element.
				if (parsed == null) {
					ValueBuilder builder = ValueMessage.newBuilder();
					builder.setNullValue();
					parsed = (ValueMessage) builder.build();
				}
				arrayBuilder.copyOnWrite();
				((ArrayValueMessage) arrayBuilder.instance).addValue(parsed);
			}
			ValueBuilder builder = ValueMessage.newBuilder();
			builder.setArrayValue(arrayBuilder);
			return (ValueMessage) builder.build();
		}
		if (o == null) {
			return ValueUtils.NULL_VALUE;
		}
		if (o.getClass().isArray()) {
			throw context.createError("Arrays are not supported; use a List instead");
		}
		if (o instanceof DocumentRef) {
			DocumentRef ref = (DocumentRef) o;
			DatabaseIdentifier refDatabase = ref.store.databaseId;
			DatabaseIdentifier database = (DatabaseIdentifier) this.target;
			// A reference is accepted only for the same database as target; otherwise the error
			// names both project/database pairs.
			if (refDatabase.equals(database)) {
				return ValueUtils.referenceValue(ref);
			}
			String refProjectId = refDatabase.projectId;
			String refDatabaseName = refDatabase.databaseName;
			String projectId = database.projectId;
			String databaseName = database.databaseName;
			throw context.createError(AnalyticsHelper.buildString("Document reference is for database ", refProjectId, "/", refDatabaseName, " but should be for database ")
					.append(projectId).append("/").append(databaseName).toString());
		}
		if (o instanceof PipelineExpression) {
			throw context.createError("Pipeline expressions are not supported user objects");
		}
		// A vector is encoded as a map with a type marker and a "value" array of its doubles,
		// parsed through the list branch.
		if (o instanceof VectorData) {
			VectorData vector = (VectorData) o;
			MapValueBuilder mapBuilder = MapValueMessage.newBuilder();
			mapBuilder.putField("__type__", ValueUtils.VECTOR_TYPE);
			ArrayList list = new ArrayList<>();
			double[] ds = (double[]) vector.values.clone();
			int length = ds.length;
			for (; i < length; i++) {
				list.add(Double.valueOf(ds[i]));
			}
			mapBuilder.putField("value", parseValue(list, context));
			ValueBuilder builder = ValueMessage.newBuilder();
			builder.setMapValueFrom(mapBuilder);
			return (ValueMessage) builder.build();
		}
		// The min and max markers each become a one-key map whose key holds a null value.
		if (o instanceof MinKeyMarker) {
			MapValueBuilder mapBuilder = MapValueMessage.newBuilder();
			ValueBuilder nullBuilder = ValueMessage.newBuilder();
			nullBuilder.setNullValue();
			mapBuilder.putField("__min__", (ValueMessage) nullBuilder.build());
			ValueBuilder builder = ValueMessage.newBuilder();
			builder.setMapValueFrom(mapBuilder);
			return (ValueMessage) builder.build();
		}
		if (o instanceof MaxKeyMarker) {
			MapValueBuilder mapBuilder = MapValueMessage.newBuilder();
			ValueBuilder nullBuilder = ValueMessage.newBuilder();
			nullBuilder.setNullValue();
			mapBuilder.putField("__max__", (ValueMessage) nullBuilder.build());
			ValueBuilder builder = ValueMessage.newBuilder();
			builder.setMapValueFrom(mapBuilder);
			return (ValueMessage) builder.build();
		}
		if (o instanceof ObjectIdData) {
			ObjectIdData objectId = (ObjectIdData) o;
			MapValueBuilder mapBuilder = MapValueMessage.newBuilder();
			ValueBuilder idBuilder = ValueMessage.newBuilder();
			idBuilder.setStringValue(objectId.value);
			mapBuilder.putField("__oid__", (ValueMessage) idBuilder.build());
			ValueBuilder builder = ValueMessage.newBuilder();
			builder.setMapValueFrom(mapBuilder);
			return (ValueMessage) builder.build();
		}
		// Encoded as a nested map: the outer key wraps a map with the seconds and increment
		// integers.
		if (o instanceof RequestTimestampData) {
			RequestTimestampData timestamp = (RequestTimestampData) o;
			MapValueBuilder mapBuilder = MapValueMessage.newBuilder();
			ValueBuilder secondsBuilder = ValueMessage.newBuilder();
			secondsBuilder.setIntegerValue(timestamp.seconds);
			mapBuilder.putField("seconds", (ValueMessage) secondsBuilder.build());
			ValueBuilder incrementBuilder = ValueMessage.newBuilder();
			incrementBuilder.setIntegerValue(timestamp.increment);
			mapBuilder.putField("increment", (ValueMessage) incrementBuilder.build());
			MapValueBuilder outerBuilder = MapValueMessage.newBuilder();
			ValueBuilder innerValue = ValueMessage.newBuilder();
			innerValue.setMapValueFrom(mapBuilder);
			outerBuilder.putField("__request_timestamp__", (ValueMessage) innerValue.build());
			ValueBuilder builder = ValueMessage.newBuilder();
			builder.setMapValueFrom(outerBuilder);
			return (ValueMessage) builder.build();
		}
		if (o instanceof BinaryData) {
			BinaryData binary = (BinaryData) o;
			int subtype = binary.subtype;
			// A non-zero subtype is stored as a one-byte prefix before the data inside a wrapper
			// map. Example: subtype 4 with 3 data bytes gives a 4-byte value starting with 4.
			// Subtype 0 is stored as plain bytes.
			if (subtype != 0) {
				MapValueBuilder mapBuilder = MapValueMessage.newBuilder();
				MessageBuilder messageBuilder = ValueMessage.newBuilder();
				ByteData bytes = ByteData.copyFrom(new byte[]{(byte) subtype}, 0, 1).concat(binary.data);
				messageBuilder.copyOnWrite();
				((ValueMessage) messageBuilder.instance).setBytesValue(bytes);
				mapBuilder.putField("__binary__", (ValueMessage) messageBuilder.build());
				ValueBuilder builder = ValueMessage.newBuilder();
				builder.setMapValueFrom(mapBuilder);
				return (ValueMessage) builder.build();
			}
			return ValueUtils.bytesValue(binary);
		}
		if (o instanceof RegexData) {
			RegexData regex = (RegexData) o;
			MapValueBuilder mapBuilder = MapValueMessage.newBuilder();
			ValueBuilder patternBuilder = ValueMessage.newBuilder();
			patternBuilder.setStringValue(regex.pattern);
			mapBuilder.putField("pattern", (ValueMessage) patternBuilder.build());
			ValueBuilder optionsBuilder = ValueMessage.newBuilder();
			optionsBuilder.setStringValue(regex.options);
			mapBuilder.putField("options", (ValueMessage) optionsBuilder.build());
			MapValueBuilder outerBuilder = MapValueMessage.newBuilder();
			ValueBuilder innerValue = ValueMessage.newBuilder();
			innerValue.setMapValueFrom(mapBuilder);
			outerBuilder.putField("__regex__", (ValueMessage) innerValue.build());
			ValueBuilder builder = ValueMessage.newBuilder();
			builder.setMapValueFrom(outerBuilder);
			return (ValueMessage) builder.build();
		}
		if (o instanceof Int32Data) {
			return ValueUtils.int32Value(((Int32Data) o).value);
		}
		if (o instanceof Decimal128Data) {
			return ValueUtils.decimal128Value(((Decimal128Data) o).value);
		}
		// Any type not matched above is left to primitiveValue; if it refuses the object, the
		// error names the object's class.
		try {
			return ValueUtils.primitiveValue(o);
		} catch (IllegalArgumentException e) {
			SecureRandom random = RandomSource.RANDOM;
			throw context.createError("Unsupported type: ".concat(o.getClass().getName()));
		}
	}

	public ValueMessage parseQueryValue(Comparable comparable, boolean allowArrays) {
		// Uses data source 5 when arrays are allowed and 4 otherwise, with the empty path, so
		// values can be parsed outside any document field.
		ParseAccumulator accumulator = new ParseAccumulator((byte) 24, allowArrays ? 5 : 4);
		ValueMessage value = parseData(comparable, new ParseContext(accumulator, DataPath.EMPTY_PATH, false));
		Checks.check(value != null, "Parsed data should not be null.");
		// Sentinels would add field transforms, which a standalone query value cannot apply.
		Checks.check(((ArrayList) accumulator.fieldTransforms).isEmpty(), "Field transforms should have been disallowed.");
		return value;
	}
}
